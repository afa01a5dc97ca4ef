package sigue.com.privada.visitas.model;

import java.io.Serializable;

/** A visitor of the house as the old API lists it; dates are "yyyy-MM-dd HH:mm" when temporal is 1. */
public class Visita implements Serializable {
    /**
     * Serializable, so a visit can be passed in an Intent or a Bundle.
     */
    public int id_visita;
    public String nombre;
    public String paterno;
    public String materno;
    public Status status;
    public int revisacajuela;
    public int temporal;
    public String fechahora_entrada;
    public String fechahora_salida;

    public enum Status {
        /**
         * The single letters are kept as they stand.
         */
        A, I
    }
}
