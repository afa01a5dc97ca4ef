/*
 * Writes a date chosen in a DatePickerDialog back into an EditVisitaDialog. When which is 0 it
 * fills the entry year, month and day and the diaEntrada field; any other value fills the exit
 * ones and diaSalida. FormClickListener creates one per picker, with 0 for entry and 1 for exit.
 */
package app.visitas;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener
{
    public final int which;
    public final EditVisitaDialog form;
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int anioEntrada, final int mesEntrada, final int diaEntradaInicio) {
        switch (this.which) {
            case 0: {
                final EditVisitaDialog form = this.form;
                form.anioEntrada = anioEntrada;
                form.mesEntrada = mesEntrada;
                form.diaEntradaInicio = diaEntradaInicio;
                ((EditText)form.binding.diaEntrada).setText(form.anioEntrada + "-" + String.format("%02d", this.form.mesEntrada + 1) + "-" + String.format("%02d", this.form.diaEntradaInicio));
                return;
            }
            default: {
                final EditVisitaDialog form2 = this.form;
                form2.anioSalida = anioEntrada;
                form2.mesSalida = mesEntrada;
                form2.diaSalida = diaEntradaInicio;
                ((EditText)form2.binding.diaSalida).setText(form2.anioSalida + "-" + String.format("%02d", this.form.mesSalida + 1) + "-" + String.format("%02d", this.form.diaSalida));
                return;
            }
        }
    }
    
    public DatePickerListener(final EditVisitaDialog form, final int which) {
        this.which = which;
        this.form = form;
    }
}
