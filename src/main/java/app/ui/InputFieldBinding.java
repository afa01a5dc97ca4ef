/*
 * Keeps the TextInputLayout and the label TextView of a labelled input row. Both branches of the
 * variant check store the same two views, so the variant has no effect on the fields.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding {
    public final TextInputLayout inputLayout;

    public final TextView labelView;

    public InputFieldBinding(
        LinearLayout root,
        TextInputLayout inputLayout,
        TextView labelView,
        int variant) {
        if (variant != 1) {
            this.inputLayout = inputLayout;
            this.labelView = labelView;
            return;
        }
        this.inputLayout = inputLayout;
        this.labelView = labelView;
    }

}
