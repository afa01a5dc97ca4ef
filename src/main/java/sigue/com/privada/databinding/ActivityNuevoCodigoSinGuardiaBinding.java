/*
 * Inflates activity_nuevo_codigo_sin_guardia with no parent and looks up every view the screen
 * uses once, in the constructor. Each view goes into a final field named after its id. Callers get
 * an instance only through inflate and then work with root and the fields; nothing here sets text,
 * visibility or listeners.
 */
package sigue.com.privada.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import sigue.com.privada.R;
import sigue.com.privada.componentes.CustomLabelDropdown;

/**
 * The views of activity_nuevo_codigo_sin_guardia, one field per id used.
 */
public final class ActivityNuevoCodigoSinGuardiaBinding {
    public final View root;
    public final ChipGroup chipGroupTipoAcceso;
    /**
     * The two access-type chips are held on their own as well as through their group, so callers
     * can read or set each chip directly.
     */
    public final Chip chipTipoAccesoAuto;
    public final Chip chipTipoAccesoPeatonal;
    public final ChipGroup chipGroupTipoVisita;
    public final ChipGroup chipGroupExpiracion;
    /**
     * Several fields are CustomLabelDropdown, textInputLayoutModeloAuto among them despite its
     * name. The class the layout declares for each of these ids decides whether its lookup
     * succeeds.
     */
    public final CustomLabelDropdown dropdownProveedor;
    public final MaterialButton buttonHistorial;
    public final TextInputLayout textInputLayoutNombre;
    public final TextInputLayout textInputLayoutPaterno;
    public final TextInputLayout textInputLayoutMaterno;
    /**
     * frameLayoutAuto, layoutExpiracionHoras and layoutExpiracionObra are typed as LinearLayout,
     * so the layout must use that class for those ids.
     */
    public final LinearLayout frameLayoutAuto;
    public final CustomLabelDropdown dropdownMarcaAuto;
    public final CustomLabelDropdown textInputLayoutModeloAuto;
    public final CustomLabelDropdown dropdownColorAuto;
    public final TextInputLayout textInputLayoutPlaca;
    public final LinearLayout layoutExpiracionHoras;
    public final LinearLayout layoutExpiracionObra;
    public final TextInputLayout textInputLayoutFechaInicio;
    public final TextInputLayout textInputLayoutFechaFin;
    public final CustomLabelDropdown dropdownHoraEntrada;
    public final CustomLabelDropdown dropdownHoraSalida;
    public final TextView textViewExpiracion;
    public final TextView textViewExpiracionesObra;
    public final ProgressBar progressBar;
    public final MaterialButton buttonCrear;

    /**
     * Each lookup searches only the freshly inflated tree. An id absent from it leaves the field
     * null. A view of another class throws ClassCastException here, before inflate returns.
     */
    private ActivityNuevoCodigoSinGuardiaBinding(View root) {
        this.root = root;
        chipGroupTipoAcceso = root.findViewById(R.id.chipGroupTipoAcceso);
        chipTipoAccesoAuto = root.findViewById(R.id.chipTipoAccesoAuto);
        chipTipoAccesoPeatonal = root.findViewById(R.id.chipTipoAccesoPeatonal);
        chipGroupTipoVisita = root.findViewById(R.id.chipGroupTipoVisita);
        chipGroupExpiracion = root.findViewById(R.id.chipGroupExpiracion);
        dropdownProveedor = root.findViewById(R.id.dropdownProveedor);
        buttonHistorial = root.findViewById(R.id.buttonHistorial);
        textInputLayoutNombre = root.findViewById(R.id.textInputLayoutNombre);
        textInputLayoutPaterno = root.findViewById(R.id.textInputLayoutPaterno);
        textInputLayoutMaterno = root.findViewById(R.id.textInputLayoutMaterno);
        frameLayoutAuto = root.findViewById(R.id.frameLayoutAuto);
        dropdownMarcaAuto = root.findViewById(R.id.dropdownMarcaAuto);
        textInputLayoutModeloAuto = root.findViewById(R.id.textInputLayoutModeloAuto);
        dropdownColorAuto = root.findViewById(R.id.dropdownColorAuto);
        textInputLayoutPlaca = root.findViewById(R.id.textInputLayoutPlaca);
        layoutExpiracionHoras = root.findViewById(R.id.layoutExpiracionHoras);
        layoutExpiracionObra = root.findViewById(R.id.layoutExpiracionObra);
        textInputLayoutFechaInicio = root.findViewById(R.id.textInputLayoutFechaInicio);
        textInputLayoutFechaFin = root.findViewById(R.id.textInputLayoutFechaFin);
        dropdownHoraEntrada = root.findViewById(R.id.dropdownHoraEntrada);
        dropdownHoraSalida = root.findViewById(R.id.dropdownHoraSalida);
        textViewExpiracion = root.findViewById(R.id.textViewExpiracion);
        textViewExpiracionesObra = root.findViewById(R.id.textViewExpiracionesObra);
        progressBar = root.findViewById(R.id.progressBar);
        buttonCrear = root.findViewById(R.id.buttonCrear);
    }

    public static ActivityNuevoCodigoSinGuardiaBinding inflate(LayoutInflater inflater) {
        // Null parent with attachToRoot false: the tree comes back detached and its root's layout
        // parameters are not resolved against a parent.
        return new ActivityNuevoCodigoSinGuardiaBinding(inflater.inflate(R.layout.activity_nuevo_codigo_sin_guardia, null, false));
    }
}
