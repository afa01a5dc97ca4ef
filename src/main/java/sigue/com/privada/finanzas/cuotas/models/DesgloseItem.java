package sigue.com.privada.finanzas.cuotas.models;

/** One line of a fee's breakdown. */
public class DesgloseItem {
    public String descripcion;
    public float monto;
    public Tipo tipo;

    /**
     * The fee itself, a penalty, or a discount.
     */
    public enum Tipo {
        CUOTA, PENALIZACION, DESCUENTO
    }
}
