package sigue.com.privada.comprobantes.mensualidades.models;

import java.util.List;

/** A monthly-fee receipt sent by the household, as the receipts list gives it. */
public class Mensualidad {
    public int idComprobanteCuota;
    /** yyyy-MM-dd'T'HH:mm */
    public String fecha;
    public Status status;
    public String comentario;
    /** Address of the receipt's file. */
    public String docto;
    public List<MesPagado> meses;

    public enum Status {
        E, A, R
    }

    /**
     * The same fields as EnviarComprobanteBody.MesPagado, but month comes first and there is no
     * constructor.
     */
    public static class MesPagado {
        public int mes;
        public int anio;
    }
}
