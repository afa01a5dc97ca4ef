/*
 * Holds a product's description, id, price and type, plus a transient quantity starting at 1, and
 * prints as the description followed by the formatted price.
 */
package sigue.com.privada.comprobantes.productos_nuevo.models;

import androidx.annotation.Keep;

import utils.DateUtilsKt;

@Keep
public class Producto {
    public String descr;
    public int idProducto;
    public float precio;
    public int tipoProducto;

    public transient int cantidad = 1;

    @Override public String toString() {
        return descr + " - $" + DateUtilsKt.formatMoney(precio);
    }
}
