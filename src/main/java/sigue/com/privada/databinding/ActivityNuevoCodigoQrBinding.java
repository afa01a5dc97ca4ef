/*
 * Inflates activity_nuevo_codigo_qr without a parent and resolves each used view once, so the
 * screen reads views through final fields rather than repeated lookups. root is the inflated tree
 * itself.
 */
package sigue.com.privada.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import sigue.com.privada.R;

/**
 * The views of activity_nuevo_codigo_qr that the new QR code screen uses.
 */
public final class ActivityNuevoCodigoQrBinding {
    public final View root;
    public final TextInputLayout alias;
    public final ChipGroup chipGroupTipoVisita;
    public final ChipGroup chipGroupExpiracion;
    public final TextView textViewExpiracion;
    public final ProgressBar progressBar;
    public final MaterialButton buttonCrear;
    public final MaterialButton buttonCancelar;

    /**
     * Private, so inflate is the only way to get one. Each field type must match the view class in
     * the layout, or the assignment throws ClassCastException.
     */
    private ActivityNuevoCodigoQrBinding(View root) {
        this.root = root;
        this.alias = root.findViewById(R.id.alias);
        this.chipGroupTipoVisita = root.findViewById(R.id.chipGroupTipoVisita);
        this.chipGroupExpiracion = root.findViewById(R.id.chipGroupExpiracion);
        this.textViewExpiracion = root.findViewById(R.id.textViewExpiracion);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.buttonCrear = root.findViewById(R.id.buttonCrear);
        this.buttonCancelar = root.findViewById(R.id.buttonCancelar);
    }

    public static ActivityNuevoCodigoQrBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the tree comes back unattached and its root's
        // layout parameters are not resolved against any parent.
        return new ActivityNuevoCodigoQrBinding(inflater.inflate(R.layout.activity_nuevo_codigo_qr, null, false));
    }
}
