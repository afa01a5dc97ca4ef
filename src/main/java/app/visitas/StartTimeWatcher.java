/*
 * Copies the entry time text into the form's horaEntrada whenever it names one of the hours in
 * form.horas.
 */
package app.visitas;

import util.TextWatcherAdapter;

public class StartTimeWatcher extends TextWatcherAdapter
{
    public final EditVisitaDialog form;
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        for (final String s : this.form.horas) {
            // Case is ignored and the text is stored as typed. Text that matches no hour leaves
            // the previous horaEntrada in place.
            if (s.equalsIgnoreCase(charSequence.toString())) {
                this.form.horaEntrada = charSequence.toString();
            }
        }
    }
    
    public StartTimeWatcher(final EditVisitaDialog form) {
        super();
        this.form = form;
    }
}
