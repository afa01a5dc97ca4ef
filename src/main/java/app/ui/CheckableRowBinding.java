/*
 * Holds direct references to the views of a checkable row: a root LinearLayout, an icon, a check
 * box and a title. The constructor stores these views and the variant number the caller passes,
 * and getRoot returns the stored root whatever that number is.
 */
package app.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CheckableRowBinding {
    public final CheckBox checkBox;

    public final TextView titleView;

    public final LinearLayout root;

    public final ImageView iconView;

    // Layout variant this binding was created for.
    public final int kind;

    public CheckableRowBinding(
        LinearLayout root,
        CardView card,
        ImageView iconView,
        CheckBox checkBox,
        TextView titleView,
        int kind) {
        this.kind = kind;
        // Kind 1 and every other value store the same four views, so the recorded kind is the only
        // thing that differs.
        if (kind != 1) {
            this.root = root;
            this.iconView = iconView;
            this.checkBox = checkBox;
            this.titleView = titleView;
            return;
        }
        this.root = root;
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }

}
