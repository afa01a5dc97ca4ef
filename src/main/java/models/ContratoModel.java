package models;

import java.io.Serializable;

/** A resident of the house as the old API lists it; status is "A" (active) or "I". */
public class ContratoModel implements Serializable {
    /**
     * Serializable, so an instance can be put in an Intent or Bundle as a serializable extra.
     */
    public int id;
    public String nombre;
    public String paterno;
    public String materno;
    public String status;
}
