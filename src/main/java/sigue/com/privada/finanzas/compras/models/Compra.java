package sigue.com.privada.finanzas.compras.models;

import java.util.List;

import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;

/** One purchase of the household, as the purchases list sends it. */
public class Compra {
    public int idVenta;
    /** yyyy-MM-dd'T'HH:mm */
    public String fecha;
    public float total;
    /**
     * Same line type as product receipts, so one adapter shows both.
     */
    public List<ComprobanteProductos.Producto> productos;
}
