package sigue.com.privada.comprobantes.productos.models;

import java.io.Serializable;
import java.util.List;

/** A product receipt sent by the household, as the receipts list gives it. */
public class ComprobanteProductos implements Serializable {
    public int idComprobanteVenta;
    /** yyyy-MM-dd'T'HH:mm */
    public String fecha;
    public Status status;
    public List<Producto> productos;

    /**
     * E pending, A accepted, R rejected, as the receipt screen labels them.
     */
    public enum Status {
        E, A, R
    }

    /** One line of the receipt. */
    public static class Producto implements Serializable {
        public int cantidad;
        public float precio;
        /**
         * The product itself; cantidad and precio belong to this line, not to the product.
         */
        public Detalle producto;
    }

    public static class Detalle implements Serializable {
        public int idProducto;
        public String descr;
    }
}
