/*
 * Keeps the notification dialog's root and its four TextViews. The text views are stored as
 * Object, so every use must cast them back to TextView.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the notification detail dialog (fragment_view_notificacion). */
public final class LoginFormViews {
    public final LinearLayout root;
    public final Object attachmentView;
    public final Object bodyView;
    public final Object dateView;
    public final Object titleView;

    public LoginFormViews(LinearLayout root, TextView textViewVerAdjunto, TextView txtBody, TextView txtFecha, TextView txtTitle) {
        this.root = root;
        this.attachmentView = textViewVerAdjunto;
        this.bodyView = txtBody;
        this.dateView = txtFecha;
        this.titleView = txtTitle;
    }

    /**
     * Returns the root exactly as it was passed in.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
