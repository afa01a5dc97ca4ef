/*
 * Gathers the views of the add-visit form into final fields so code that works with the form can
 * read and fill them directly. The constructor stores each view it receives under the same name.
 * It looks nothing up and adds no behaviour, so a null argument leaves a null field.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/** Views of the add-visit form (fragment_add_visita). */
public final class VisitFormBinding {
    /**
     * The entry and exit days are plain EditText fields, while the hours come from the two
     * MaterialBetterSpinner fields below.
     */
    public final EditText diaEntrada;
    public final EditText diaSalida;
    public final LinearLayout linearLayoutTemporal;
    public final ProgressBar progressBar;
    public final MaterialBetterSpinner spinnerHoraEntrada;
    public final MaterialBetterSpinner spinnerHoraSalida;
    /**
     * A Switch that shares a name with linearLayoutTemporal; the binding holds both but links
     * neither to the other.
     */
    public final Switch switchVisitaTemporal;
    public final EditText visitaMaterno;
    public final EditText visitaNombre;
    public final EditText visitaPaterno;
    /**
     * The five TextInputLayout wrappers are fields separate from the EditTexts they are named
     * after, so a caller reaches each wrapper directly rather than through its text field.
     */
    public final TextInputLayout wrapDiaEntrada;
    public final TextInputLayout wrapDiaSalida;
    public final TextInputLayout wrapVisitaMaterno;
    public final TextInputLayout wrapVisitaNombre;
    public final TextInputLayout wrapVisitaPaterno;

    public VisitFormBinding(CoordinatorLayout root, LinearLayout addVisitaForm, EditText diaEntrada, EditText diaSalida,
            LinearLayout linearLayoutTemporal, ProgressBar progressBar, MaterialBetterSpinner spinnerHoraEntrada,
            MaterialBetterSpinner spinnerHoraSalida, Switch switchVisitaTemporal, EditText visitaMaterno,
            EditText visitaNombre, EditText visitaPaterno, TextInputLayout wrapDiaEntrada, TextInputLayout wrapDiaSalida,
            TextInputLayout wrapVisitaMaterno, TextInputLayout wrapVisitaNombre, TextInputLayout wrapVisitaPaterno) {
        this.diaEntrada = diaEntrada;
        this.diaSalida = diaSalida;
        this.linearLayoutTemporal = linearLayoutTemporal;
        this.progressBar = progressBar;
        this.spinnerHoraEntrada = spinnerHoraEntrada;
        this.spinnerHoraSalida = spinnerHoraSalida;
        this.switchVisitaTemporal = switchVisitaTemporal;
        this.visitaMaterno = visitaMaterno;
        this.visitaNombre = visitaNombre;
        this.visitaPaterno = visitaPaterno;
        this.wrapDiaEntrada = wrapDiaEntrada;
        this.wrapDiaSalida = wrapDiaSalida;
        this.wrapVisitaMaterno = wrapVisitaMaterno;
        this.wrapVisitaNombre = wrapVisitaNombre;
        this.wrapVisitaPaterno = wrapVisitaPaterno;
    }
}
