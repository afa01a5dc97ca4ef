/*
 * Keeps the views of one three-field form under a coordinator root. The three text fields and
 * three text input layouts are paired by their first, second and third positions, and all are
 * public final fields set once in the constructor.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the three-field forms (settings name and password, domestic worker, guest, resident);
 * variant tells which layout was bound and changes nothing kept.
 */
public final class AddResidenteBinding {
    public final CoordinatorLayout root;

    public final EditText firstEdit;

    public final EditText secondEdit;

    public final EditText thirdEdit;

    public final TextInputLayout firstWrap;

    public final TextInputLayout secondWrap;

    public final TextInputLayout thirdWrap;

    /**
     * Nothing checks that firstWrap encloses firstEdit, so arguments must come paired by position.
     * A swapped pair still compiles and binds the wrong wrap to a field.
     */
    public AddResidenteBinding(
        CoordinatorLayout root,
        LinearLayout form,
        EditText firstEdit,
        EditText secondEdit,
        EditText thirdEdit,
        TextInputLayout firstWrap,
        TextInputLayout secondWrap,
        TextInputLayout thirdWrap,
        int variant) {
        this.root = root;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.firstWrap = firstWrap;
        this.secondWrap = secondWrap;
        this.thirdWrap = thirdWrap;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

}
