/*
 * Handles the buttons of EditVisitaDialog, choosing the action from which: 0 closes the dialog, 1
 * validates the form and saves the visita, 2 opens a date picker for the entry date, and any other
 * value opens one for the exit date. The pickers report back through DatePickerListener, which
 * fills the form's year, month and day fields that case 2 and the default case reuse.
 * StartTimeWatcher and EndTimeWatcher fill the hours that case 1 reads. Saving writes into the
 * form's existing visita and hands it, with its position, to the target fragment.
 */
package app.visitas;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import sigue.com.privada.R;
import sigue.com.privada.visitas.model.Visita;

import utils.DateUtilsKt;

public final class FormClickListener implements View.OnClickListener
{
    /**
     * Selects the branch of onClick; every value above 2 acts as the exit date button.
     */
    public final int which;
    public final EditVisitaDialog form;
    
    @Override
    public final void onClick(final View view) {
        switch (this.which) {
            case 0: {
                final DialogFragment form = this.form;
                final int default_VALUE = EditVisitaDialog.DEFAULT_VALUE;
                // Closes without writing anything into form.visita, so values typed since opening
                // are not kept.
                form.dismiss();
                return;
            }
            case 1:
                // Clears errors left by an earlier attempt before validating again. The two
                // spinners only have their error text cleared, while the five text layouts also
                // have their error area switched off.
                final EditVisitaDialog form2 = this.form;
                ((TextInputLayout) form2.binding.wrapVisitaNombre).setError(null);
                ((TextInputLayout) form2.binding.wrapVisitaPaterno).setError(null);
                ((TextInputLayout) form2.binding.wrapVisitaMaterno).setError(null);
                ((TextInputLayout) form2.binding.wrapDiaEntrada).setError(null);
                ((MaterialBetterSpinner) form2.binding.spinnerHoraEntrada).setError(null);
                ((TextInputLayout) form2.binding.wrapDiaSalida).setError(null);
                ((MaterialBetterSpinner) form2.binding.spinnerHoraSalida).setError(null);
                ((TextInputLayout) form2.binding.wrapVisitaNombre).setErrorEnabled(false);
                ((TextInputLayout) form2.binding.wrapVisitaPaterno).setErrorEnabled(false);
                ((TextInputLayout) form2.binding.wrapVisitaMaterno).setErrorEnabled(false);
                ((TextInputLayout) form2.binding.wrapDiaEntrada).setErrorEnabled(false);
                ((TextInputLayout) form2.binding.wrapDiaSalida).setErrorEnabled(false);
                // Values are read from the views now but written into the visita only if every
                // check passes.
                final String string = ((EditText)form2.binding.editNombre).getText().toString();
                final String string2 = ((EditText)form2.binding.visitaPaterno).getText().toString();
                final String string3 = ((EditText)form2.binding.visitaMaterno).getText().toString();
                final boolean checked = ((CheckBox)form2.binding.swRevisaCajuela).isChecked();
                final boolean checked2 = ((CheckBox)form2.binding.swActivo).isChecked();
                final boolean checked3 = ((Switch)form2.binding.switchVisitaTemporal).isChecked();
                // q and q2 hold the entry and exit dates; s and s2 hold the hours, which are null
                // until a time watcher has stored one.
                final String q = DateUtilsKt.getText((TextInputLayout) form2.binding.wrapDiaEntrada);
                String s;
                // Copying through a StringBuilder keeps null as null, so a missing hour fails the
                // isEmpty checks below.
                if (form2.horaEntrada == null) {
                    s = null;
                }
                else {
                    // The hour is kept as the list item, for example "09:00". Combined with the date, this
                    // gives the "yyyy-MM-dd HH:mm" form parsed below.
                    final StringBuilder sb = new StringBuilder();
                    sb.append(form2.horaEntrada);
                    s = sb.toString();
                }
                final String q2 = DateUtilsKt.getText((TextInputLayout) form2.binding.wrapDiaSalida);
                String s2;
                if (form2.horaSalida == null) {
                    s2 = null;
                }
                else {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(form2.horaSalida);
                    s2 = sb2.toString();
                }
                // b records whether any check failed. s3 and string4 stay null unless the visit is
                // temporary, so a non-temporary visit is saved with both date-times null.
                boolean b = false;
                String s3 = null;
                String string4 = null;
                // A name needs at least three characters: "Al" fails, "Ana" passes.
                if (TextUtils.isEmpty(string) || string.length() < 3) {
                    ((TextInputLayout) form2.binding.wrapVisitaNombre).setError(form2.getString(R.string.visita_error_invalid_nombre));
                    b = true;
                }
                else {
                    b = false;
                }
                // One surname is enough; the error appears only when both are empty.
                if (TextUtils.isEmpty(string2) && TextUtils.isEmpty(string3)) {
                    ((TextInputLayout)form2.binding.wrapVisitaPaterno).setError(form2.getString(R.string.visita_error_nulo_apellidos));
                    b = true;
                }
                // A temporary visit needs a complete entry and exit date and time
                if (checked3) {
                    // Each of the four fields is checked on its own, so every missing one shows
                    // its own error at the same time.
                    if (TextUtils.isEmpty(q)) {
                        ((TextInputLayout)form2.binding.wrapDiaEntrada).setError(form2.getString(R.string.visitas_validacion_dia_entrada));
                        b = true;
                    }
                    if (TextUtils.isEmpty(s)) {
                        ((MaterialBetterSpinner)form2.binding.spinnerHoraEntrada).setError(form2.getString(R.string.visitas_validacion_hora_entrada));
                        b = true;
                    }
                    if (TextUtils.isEmpty(q2)) {
                        ((TextInputLayout)form2.binding.wrapDiaSalida).setError(form2.getString(R.string.visitas_validacion_dia_salida));
                        b = true;
                    }
                    if (TextUtils.isEmpty(s2)) {
                        ((MaterialBetterSpinner)form2.binding.spinnerHoraSalida).setError(form2.getString(R.string.visitas_validacion_hora_salida));
                        b = true;
                    }
                    // Stops before building date-times if any part is missing; the errors are
                    // already shown, so nothing is saved.
                    if (TextUtils.isEmpty(q) || TextUtils.isEmpty(s) || TextUtils.isEmpty(q2) || TextUtils.isEmpty(s2)) {
                        return;
                    }
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append(q);
                    sb3.append(" ");
                    sb3.append(s);
                    s3 = sb3.toString();
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append(q2);
                    sb4.append(" ");
                    sb4.append(s2);
                    string4 = sb4.toString();
                    try {
                        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // The exit must be strictly later than the entry. With both on the same
                        // day at 09:00, before() is false, so equal times are rejected and an
                        // alert is shown.
                        if (!simpleDateFormat.parse(s3).before(simpleDateFormat.parse(string4))) {
                            b = true;
                            DateUtilsKt.showAlert(form2.getContext(), form2.getString(R.string.misc_error), form2.getString(R.string.visitas_validacion_fecha_salida_posterior), 1);
                        }
                    }
                    catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
                // Reached only when all checks passed. The checkbox and switch states are stored
                // as 1 or 0, and the active box becomes status A or I.
                if (!b) {
                    final Visita visita = form2.visita;
                    visita.nombre = string;
                    visita.paterno = string2;
                    visita.materno = string3;
                    visita.revisacajuela = (checked ? 1 : 0);
                    visita.status = (checked2 ? Visita.Status.A : Visita.Status.I);
                    visita.temporal = (checked3 ? 1 : 0);
                    visita.fechahora_entrada = s3;
                    visita.fechahora_salida = string4;
                    final Intent intent = new Intent();
                    intent.putExtra("visita", form2.visita);
                    intent.putExtra("position", form2.position);
                    // Sends the edited visita and its position back through the target fragment with code 1
                    // before the dialog closes.
                    form2.getTargetFragment().onActivityResult(form2.getTargetRequestCode(), 1, intent);
                    form2.dismiss();
                }
                return;
            // Opens the entry date picker on the stored entry date, or on today when none is
            // stored.
            case 2: {
                final EditVisitaDialog form3 = this.form;
                final int default_VALUE2 = EditVisitaDialog.DEFAULT_VALUE;
                Objects.requireNonNull(form3);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH counted from 0, and DAY_OF_MONTH,
                // which is the month numbering DatePickerDialog expects.
                final Calendar instance2 = Calendar.getInstance();
                final int value = instance2.get(1);
                final int value2 = instance2.get(2);
                final int value3 = instance2.get(5);
                int anioEntrada;
                int mesEntrada;
                int diaEntradaInicio;
                // A stored year above 0 is reused together with its month and day; otherwise
                // today's values are used.
                if (form3.anioEntrada > 0) {
                    anioEntrada = form3.anioEntrada;
                    mesEntrada = form3.mesEntrada;
                    diaEntradaInicio = form3.diaEntradaInicio;
                }
                else {
                    anioEntrada = value;
                    mesEntrada = value2;
                    diaEntradaInicio = value3;
                }
                // Listener 0 makes the chosen date fill the entry fields and diaEntrada.
                new DatePickerDialog(form3.getContext(), new DatePickerListener(form3, 0), anioEntrada, mesEntrada, diaEntradaInicio).show();
                return;
            }
            // Same as case 2 but for the exit date: it reads the exit year, month and day and,
            // through listener 1, writes them.
            default: {
                final EditVisitaDialog form4 = this.form;
                final int default_VALUE3 = EditVisitaDialog.DEFAULT_VALUE;
                Objects.requireNonNull(form4);
                final Calendar instance3 = Calendar.getInstance();
                final int value4 = instance3.get(1);
                final int value5 = instance3.get(2);
                final int value6 = instance3.get(5);
                int anioSalida;
                int mesSalida;
                int diaSalida;
                if (form4.anioSalida > 0) {
                    anioSalida = form4.anioSalida;
                    mesSalida = form4.mesSalida;
                    diaSalida = form4.diaSalida;
                }
                else {
                    anioSalida = value4;
                    mesSalida = value5;
                    diaSalida = value6;
                }
                new DatePickerDialog(form4.getContext(), new DatePickerListener(form4, 1), anioSalida, mesSalida, diaSalida).show();
                return;
            }
        }
    }
    
    public FormClickListener(final EditVisitaDialog form, final int which) {
        this.which = which;
        this.form = form;
    }
}
