/*
 * Holds the views of one list row in untyped public fields so that one class can serve three row
 * layouts. Each of the three constructors assigns exactly nine fields: root and cardView are set
 * by all of them, and the rest depend on the layout. A field that the chosen constructor does not
 * set stays null, so callers must read only the fields of the layout they bound. getRoot casts
 * root back to LinearLayout for the adapter that inflated the row.
 */
package metadata.mapping;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/**
 * Row binding shared by several list layouts; each constructor fills the fields of its layout's
 * ids and leaves the others null. The history row (row_codigo_sin_guardia_historial) is built by
 * the constructor below.
 */
public final class ProductRowBinding {
    /**
     * Typed as Object, like every field here, so one field can hold a view from any of the
     * layouts. getRoot casts it back to LinearLayout.
     */
    public Object root;
    public Object cardView;
    public Object linearLayoutAuto;
    public Object linearLayoutProveedor;
    public Object linearLayoutTrabajadorObra;
    public Object linearLayoutVisita;
    public Object textViewAuto;
    public Object textViewNombre;
    public Object textViewProveedor;
    public Object checkBoxActivo;
    public Object imageViewEliminar;
    public Object linearLayoutEliminar;
    public Object linearLayoutSpacing;
    public Object textViewStatus;
    public Object textViewVinculado;
    public Object buttonMas;
    public Object buttonMenos;
    public Object textViewCantidad;
    public Object textViewPrecioUnitario;
    public Object textViewProducto;
    public Object textViewSubtotal;

    /**
     * All three constructors take nine arguments, and Java picks among them by their types. The
     * third argument tells them apart: LinearLayout here, CheckBox in the car row, MaterialButton
     * in the product row. A literal null in that position therefore does not compile, because the
     * call is ambiguous.
     */
    public ProductRowBinding(LinearLayout root, CardView cardView, LinearLayout linearLayoutAuto,
            LinearLayout linearLayoutProveedor, LinearLayout linearLayoutTrabajadorObra,
            LinearLayout linearLayoutVisita, TextView textViewAuto, TextView textViewNombre,
            TextView textViewProveedor) {
        this.root = root;
        this.cardView = cardView;
        this.linearLayoutAuto = linearLayoutAuto;
        this.linearLayoutProveedor = linearLayoutProveedor;
        this.linearLayoutTrabajadorObra = linearLayoutTrabajadorObra;
        this.linearLayoutVisita = linearLayoutVisita;
        this.textViewAuto = textViewAuto;
        this.textViewNombre = textViewNombre;
        this.textViewProveedor = textViewProveedor;
    }

    /** The car row (row_auto). */
    public ProductRowBinding(LinearLayout root, CardView cardView, CheckBox checkBoxActivo, ImageView imageViewEliminar,
            LinearLayout linearLayoutEliminar, LinearLayout linearLayoutSpacing, TextView textViewAuto,
            TextView textViewStatus, TextView textViewVinculado) {
        // Sets the check box, delete controls and status texts. The row's name, provider and
        // counter fields stay null.
        this.root = root;
        this.cardView = cardView;
        this.checkBoxActivo = checkBoxActivo;
        this.imageViewEliminar = imageViewEliminar;
        this.linearLayoutEliminar = linearLayoutEliminar;
        this.linearLayoutSpacing = linearLayoutSpacing;
        this.textViewAuto = textViewAuto;
        this.textViewStatus = textViewStatus;
        this.textViewVinculado = textViewVinculado;
    }

    /** The editable product row (activity_nuevo_comprobante_productos_row). */
    public ProductRowBinding(LinearLayout root, MaterialButton buttonMas, MaterialButton buttonMenos, CardView cardView,
            ImageView imageViewEliminar, TextView textViewCantidad, TextView textViewPrecioUnitario,
            TextView textViewProducto, TextView textViewSubtotal) {
        // cardView comes fourth in this constructor and second in the other two, so arguments must
        // follow each signature's own order.
        this.root = root;
        this.buttonMas = buttonMas;
        this.buttonMenos = buttonMenos;
        this.cardView = cardView;
        this.imageViewEliminar = imageViewEliminar;
        this.textViewCantidad = textViewCantidad;
        this.textViewPrecioUnitario = textViewPrecioUnitario;
        this.textViewProducto = textViewProducto;
        this.textViewSubtotal = textViewSubtotal;
    }

    /**
     * Every constructor takes root as a LinearLayout, so the cast holds as long as nothing assigns
     * another type to the public root field.
     */
    public LinearLayout getRoot() {
        return (LinearLayout) root;
    }
}
