/*
 * Collects the upload data: the two dwelling ids are set once in the constructor, then each
 * addProducto call appends one ProductoPagado.
 */
package sigue.com.privada.comprobantes.productos.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The "datos" part of a product receipt upload: the dwelling and the products the receipt pays.
 */
public class EnviarComprobanteBody {
    public String idFraccionamiento;
    public String idVivienda;
    /**
     * Starts empty, so addProducto can append at once; entries are not merged, so two calls with
     * the same idProducto give two entries.
     */
    public List<ProductoPagado> productos = new ArrayList<>();

    public EnviarComprobanteBody(String idFraccionamiento, String idVivienda) {
        this.idFraccionamiento = idFraccionamiento;
        this.idVivienda = idVivienda;
    }

    /**
     * Example: addProducto(7, 2, 15.5f) appends one entry with idProducto 7, cantidad 2 and precio
     * 15.5.
     */
    public void addProducto(int idProducto, int cantidad, float precio) {
        productos.add(new ProductoPagado(idProducto, cantidad, precio));
    }

    public static class ProductoPagado {
        public int idProducto;
        public int cantidad;
        public float precio;

        public ProductoPagado(int idProducto, int cantidad, float precio) {
            this.idProducto = idProducto;
            this.cantidad = cantidad;
            this.precio = precio;
        }
    }
}
