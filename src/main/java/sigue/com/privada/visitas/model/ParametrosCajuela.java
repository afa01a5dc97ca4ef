package sigue.com.privada.visitas.model;

import java.io.Serializable;

/** Whether the guard checks the trunk of visitors on entry and on exit (1) or not (0). */
public class ParametrosCajuela implements Serializable {
    /**
     * Serializable, so it can be put in an Intent or Bundle extra.
     */
    public int revisaCajuelaEntrada;
    public int revisaCajuelaSalida;
}
