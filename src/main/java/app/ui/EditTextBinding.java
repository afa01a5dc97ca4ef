/*
 * Keeps the root CoordinatorLayout and the EditText of a text-entry layout. The variant argument
 * only decides which branch runs, and both branches store the same two views.
 */
package app.ui;

import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinding {
    public final EditText inputField;

    public final CoordinatorLayout root;

    public EditTextBinding(
        CoordinatorLayout root,
        EditText inputField,
        TextInputLayout inputLayout,
        int variant) {
        if (variant != 1) {
            this.root = root;
            this.inputField = inputField;
            return;
        }
        this.root = root;
        this.inputField = inputField;
    }

}
