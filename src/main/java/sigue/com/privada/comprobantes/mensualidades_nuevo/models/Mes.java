package sigue.com.privada.comprobantes.mensualidades_nuevo.models;

/** A month still to pay, offered in the new monthly receipt screen. */
public class Mes {
    /** 1 to 12. */
    public int mes;
    public int anio;
    public float importe;
    /**
     * Comes from the server, unlike isActive, which only the user sets.
     */
    public boolean isEnabled;
    /** Chosen on screen; never sent by the server. */
    public transient boolean isActive;
}
