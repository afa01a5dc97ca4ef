/*
 * Copies the exit time text into the form's horaSalida whenever it names one of the hours in
 * form.horas.
 */
package app.visitas;

import util.TextWatcherAdapter;

public class EndTimeWatcher extends TextWatcherAdapter
{
    public final EditVisitaDialog form;
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        for (final String s : this.form.horas) {
            // Case is ignored and the text is stored as typed. Text that matches no hour leaves
            // the previous horaSalida in place.
            if (s.equalsIgnoreCase(charSequence.toString())) {
                this.form.horaSalida = charSequence.toString();
            }
        }
    }
    
    public EndTimeWatcher(final EditVisitaDialog form) {
        super();
        this.form = form;
    }
}
