/*
 * Keeps the edit-car form's views: the same six suffix-matched fields and wraps as the add form,
 * plus a check box and a status text. All are public final and set once in the constructor.
 */
package app.ui;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

/** Views of the edit car form (fragment_auto_view_edit). */
public final class FragmentAutoViewEditBinding {
    public final EditText mAnio;
    public final EditText mColor;
    public final EditText mMarca;
    public final EditText mModelo;
    public final EditText mOrigen;
    public final EditText mPlaca;
    public final CheckBox swActivo;
    public final TextView txtStatus;
    public final TextInputLayout wrapAnio;
    public final TextInputLayout wrapColor;
    public final TextInputLayout wrapMarca;
    public final TextInputLayout wrapModelo;
    public final TextInputLayout wrapOrigen;
    public final TextInputLayout wrapPlaca;

    /**
     * Arguments open like the add form's constructor: rootView, then addForm, then the six fields
     * in name order. The check box and status text come next, and the six wraps come last in the
     * fields' suffix order. Each wrap therefore sits two places later than in the add form's call,
     * for example wrapAnio at the eleventh argument instead of the ninth.
     */
    public FragmentAutoViewEditBinding(CoordinatorLayout rootView, LinearLayout addForm, EditText mAnio, EditText mColor, EditText mMarca, EditText mModelo, EditText mOrigen, EditText mPlaca, CheckBox swActivo, TextView txtStatus, TextInputLayout wrapAnio, TextInputLayout wrapColor, TextInputLayout wrapMarca, TextInputLayout wrapModelo, TextInputLayout wrapOrigen, TextInputLayout wrapPlaca) {
        this.mAnio = mAnio;
        this.mColor = mColor;
        this.mMarca = mMarca;
        this.mModelo = mModelo;
        this.mOrigen = mOrigen;
        this.mPlaca = mPlaca;
        this.swActivo = swActivo;
        this.txtStatus = txtStatus;
        this.wrapAnio = wrapAnio;
        this.wrapColor = wrapColor;
        this.wrapMarca = wrapMarca;
        this.wrapModelo = wrapModelo;
        this.wrapOrigen = wrapOrigen;
        this.wrapPlaca = wrapPlaca;
    }
}
