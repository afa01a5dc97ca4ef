package app.ui;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the edit forms with an "active" box: domestic workers (layoutType 0, given materno,
 * nombre, paterno) and residents (layoutType 1, given editNombre, residenteMaterno,
 * residentePaterno). The three text fields arrive in the order of their layout's ids, which
 * differs between the two.
 */
public final class EditResidenteBinding {
    public final LinearLayout root;
    public final EditText nombre;
    public final EditText paterno;
    public final EditText materno;
    public final CheckBox swActivo;
    public final TextView txtStatus;
    public final TextInputLayout wrapPaterno;
    public final int layoutType;

    /**
     * wrapMaterno and wrapNombre are accepted but dropped, so only wrapPaterno can be reached.
     */
    public EditResidenteBinding(LinearLayout root, EditText first, EditText second, EditText third, CheckBox swActivo,
            TextView txtStatus, TextInputLayout wrapMaterno, TextInputLayout wrapNombre, TextInputLayout wrapPaterno,
            int layoutType) {
        this.root = root;
        // Only 1 selects the residents order. Any other value, not just 0, is read as the
        // domestic-worker order: materno, nombre, paterno.
        if (layoutType == 1) {
            this.nombre = first;
            this.materno = second;
            this.paterno = third;
        } else {
            this.materno = first;
            this.nombre = second;
            this.paterno = third;
        }
        this.swActivo = swActivo;
        this.txtStatus = txtStatus;
        this.wrapPaterno = wrapPaterno;
        // Stored as passed, so a value other than 0 or 1 is kept even though the fields were bound
        // in the 0 order.
        this.layoutType = layoutType;
    }
}
