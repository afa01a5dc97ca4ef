package forms;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by several layouts; each constructor fills the fields of its layout's ids and
 * leaves the others null. Callers cast each field to its view class.
 */
public final class LoginFormViews {
    /**
     * Each constructor sets only its own layout's fields and leaves the rest null. Know which
     * layout built the instance before reading a field.
     */
    public Object root;
    public Object cardView;
    public Object imageViewCheck;
    public Object linearLayoutMain;
    public Object textViewMes;
    public Object imageViewEliminar;
    public Object txtFecha;
    public Object txtNombre;
    public Object userLayout;
    public Object userField;
    public Object passwordLayout;
    public Object passwordField;

    /** The month row of the new monthly receipt screen (activity_nuevo_comprobante_mensualidad_row). */
    public LoginFormViews(LinearLayout root, CardView cardView, ImageView imageViewCheck, LinearLayout linearLayoutMain,
            TextView textViewMes) {
        // Month row: sets only root, cardView, imageViewCheck, linearLayoutMain and textViewMes.
        this.root = root;
        this.cardView = cardView;
        this.imageViewCheck = imageViewCheck;
        this.linearLayoutMain = linearLayoutMain;
        this.textViewMes = textViewMes;
    }

    /** The event row (row_evento). */
    public LoginFormViews(LinearLayout root, CardView cardView, ImageView imageViewEliminar, TextView txtFecha,
            TextView txtNombre) {
        // Event row: sets only root, cardView, imageViewEliminar, txtFecha and txtNombre.
        this.root = root;
        this.cardView = cardView;
        this.imageViewEliminar = imageViewEliminar;
        this.txtFecha = txtFecha;
        this.txtNombre = txtNombre;
    }

    /** The add-account form of the main screen (activity_main_agregar_cuenta). */
    public LoginFormViews(LinearLayout root, TextInputLayout userLayout, AutoCompleteTextView userField,
            TextInputLayout passwordLayout, AutoCompleteTextView passwordField) {
        // The user and password fields are AutoCompleteTextViews; cast them to that class.
        this.root = root;
        this.userLayout = userLayout;
        this.userField = userField;
        this.passwordLayout = passwordLayout;
        this.passwordField = passwordField;
    }

    /**
     * Every constructor sets root to a LinearLayout, so this cast holds.
     */
    public LinearLayout getRoot() {
        return (LinearLayout) root;
    }
}
