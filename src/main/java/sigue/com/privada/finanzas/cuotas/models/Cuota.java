package sigue.com.privada.finanzas.cuotas.models;

import java.util.List;

/** One monthly fee of the household, as the fees list sends it. */
public class Cuota {
    public Detalle cuota;
    public Mes mes;
    public Anio anio;
    public float subTotal;
    public List<DesgloseItem> desglose;

    public static class Detalle {
        /** yyyy-MM-dd'T'HH:mm:ss */
        public String fechaPago;
        public Status status;
    }

    public static class Status {
        /** 9 procesada, 10 cancelada. */
        public int idStatus;
    }

    /**
     * Month and year arrive as nested objects, not as plain numbers.
     */
    public static class Mes {
        /** 1 to 12. */
        public int mes;
    }

    public static class Anio {
        public int anio;
    }
}
