/*
 * Keeps the add-car form's views under a coordinator root: six text fields and six text input
 * layouts, matched by the suffix they share (mPlaca with wrapPlaca, for example). All are public
 * final and set once.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

/** Views of the add car form (fragment_auto_view_add). */
public final class FragmentAutoViewAddBinding {
    public final CoordinatorLayout rootView;
    public final EditText mAnio;
    public final EditText mColor;
    public final EditText mMarca;
    public final EditText mModelo;
    public final EditText mOrigen;
    public final EditText mPlaca;
    public final TextInputLayout wrapAnio;
    public final TextInputLayout wrapColor;
    public final TextInputLayout wrapMarca;
    public final TextInputLayout wrapModelo;
    public final TextInputLayout wrapOrigen;
    public final TextInputLayout wrapPlaca;

    /**
     * After rootView and addForm, the six fields come in name order (Anio, Color, Marca, Modelo,
     * Origen, Placa), then the six wraps in the same order. All twelve share two types, so a
     * shifted argument compiles and pairs a field with another field's wrap.
     */
    public FragmentAutoViewAddBinding(CoordinatorLayout rootView, LinearLayout addForm, EditText mAnio, EditText mColor, EditText mMarca, EditText mModelo, EditText mOrigen, EditText mPlaca, TextInputLayout wrapAnio, TextInputLayout wrapColor, TextInputLayout wrapMarca, TextInputLayout wrapModelo, TextInputLayout wrapOrigen, TextInputLayout wrapPlaca) {
        this.rootView = rootView;
        this.mAnio = mAnio;
        this.mColor = mColor;
        this.mMarca = mMarca;
        this.mModelo = mModelo;
        this.mOrigen = mOrigen;
        this.mPlaca = mPlaca;
        this.wrapAnio = wrapAnio;
        this.wrapColor = wrapColor;
        this.wrapMarca = wrapMarca;
        this.wrapModelo = wrapModelo;
        this.wrapOrigen = wrapOrigen;
        this.wrapPlaca = wrapPlaca;
    }
}
