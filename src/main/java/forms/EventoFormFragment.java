/*
 * Holds the views of the edit-visit form as Object fields, keeping each reference passed to the
 * constructor; nothing is looked up or wired here.
 */
package forms;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/** Views of the edit-visit form (fragment_view_visita); callers cast each field to its view class. */
public final class EventoFormFragment {
    /**
     * Every field is typed Object, so a read must cast it to the class the constructor took, such
     * as EditText for the day fields; a wrong cast fails with ClassCastException.
     */
    public final Object diaEntrada;
    public final Object diaSalida;
    public final Object editNombre;
    public final Object linearLayoutRevisarCajuela;
    public final Object linearLayoutTemporal;
    /**
     * The hour pickers were passed in as MaterialBetterSpinner, so that is the class to cast them
     * to.
     */
    public final Object spinnerHoraEntrada;
    public final Object spinnerHoraSalida;
    /**
     * swActivo and swRevisaCajuela arrive as CheckBox, while switchVisitaTemporal is a Switch.
     * Casting a CheckBox field to Switch fails, but all three can be read as CompoundButton.
     */
    public final Object swActivo;
    public final Object swRevisaCajuela;
    public final Object switchVisitaTemporal;
    /**
     * txtRevisaCajuela and txtStatus are TextViews, and linearLayoutRevisarCajuela and
     * linearLayoutTemporal are LinearLayouts.
     */
    public final Object txtRevisaCajuela;
    public final Object txtStatus;
    public final Object visitaMaterno;
    public final Object visitaPaterno;
    /**
     * The five wrap fields hold TextInputLayout objects.
     */
    public final Object wrapDiaEntrada;
    public final Object wrapDiaSalida;
    public final Object wrapVisitaMaterno;
    public final Object wrapVisitaNombre;
    public final Object wrapVisitaPaterno;

    public EventoFormFragment(LinearLayout root, EditText diaEntrada, EditText diaSalida, EditText editNombre, LinearLayout linearLayoutRevisarCajuela, LinearLayout linearLayoutTemporal, MaterialBetterSpinner spinnerHoraEntrada, MaterialBetterSpinner spinnerHoraSalida, CheckBox swActivo, CheckBox swRevisaCajuela, Switch switchVisitaTemporal, TextView txtRevisaCajuela, TextView txtStatus, EditText visitaMaterno, EditText visitaPaterno, TextInputLayout wrapDiaEntrada, TextInputLayout wrapDiaSalida, TextInputLayout wrapVisitaMaterno, TextInputLayout wrapVisitaNombre, TextInputLayout wrapVisitaPaterno) {
        this.diaEntrada = diaEntrada;
        this.diaSalida = diaSalida;
        this.editNombre = editNombre;
        this.linearLayoutRevisarCajuela = linearLayoutRevisarCajuela;
        this.linearLayoutTemporal = linearLayoutTemporal;
        this.spinnerHoraEntrada = spinnerHoraEntrada;
        this.spinnerHoraSalida = spinnerHoraSalida;
        this.swActivo = swActivo;
        this.swRevisaCajuela = swRevisaCajuela;
        this.switchVisitaTemporal = switchVisitaTemporal;
        this.txtRevisaCajuela = txtRevisaCajuela;
        this.txtStatus = txtStatus;
        this.visitaMaterno = visitaMaterno;
        this.visitaPaterno = visitaPaterno;
        this.wrapDiaEntrada = wrapDiaEntrada;
        this.wrapDiaSalida = wrapDiaSalida;
        this.wrapVisitaMaterno = wrapVisitaMaterno;
        this.wrapVisitaNombre = wrapVisitaNombre;
        this.wrapVisitaPaterno = wrapVisitaPaterno;
    }
}
