/*
 * Keeps the views of one list row as public final fields set once in the constructor: a root
 * linear layout, an inner main card layout and three text views.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one row of the product receipts list (fragment_productos_row). */
public final class ComprobanteRowBinding {
    public final LinearLayout root;
    public final LinearLayout mainCardLayout;
    public final TextView textViewFecha;
    public final TextView textViewMonto;
    public final TextView textViewStatus;

    public ComprobanteRowBinding(LinearLayout root, LinearLayout mainCardLayout, TextView textViewFecha,
                                 TextView textViewMonto, TextView textViewStatus, int kind) {
        this.root = root;
        this.mainCardLayout = mainCardLayout;
        this.textViewFecha = textViewFecha;
        this.textViewMonto = textViewMonto;
        this.textViewStatus = textViewStatus;
    }

    /**
     * Returns the same root passed to the constructor, the row's outermost view.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
