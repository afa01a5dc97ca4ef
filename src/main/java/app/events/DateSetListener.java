/*
 * Receives the date chosen in a DatePickerDialog and routes it to one of two screens, picked by
 * which constructor built the listener. Both paths format the date as year, two-digit month and
 * two-digit day joined by dashes. The guests path also stores that text on the shown event and
 * saves the event through the fragment's presenter.
 */
package app.events;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.model.Resident;
import app.view.EventPresenter;
import app.view.EventoSink;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Set by the constructor: 0 means target is an EventoAddDialog, and any other value means a
     * GuestsFragment; onDateSet casts target to match.
     */
    public final int kind;
    public final Object target;

    public DateSetListener(EventoAddDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public DateSetListener(GuestsFragment target) {
        this.kind = 1;
        this.target = target;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Resident resident;
        Resident resident2;
        EventoSink eventoSink;
        switch (this.kind) {
            case 0:
                EventoAddDialog eventoAddDialog = (EventoAddDialog) this.target;
                // DatePicker months are zero-based, so month 0 becomes "01", while day 5 becomes
                // "05".
                eventoAddDialog.binding.titleView.setText(year + "-" + String.format("%02d", Integer.valueOf(month + 1)) + "-" + String.format("%02d", Integer.valueOf(dayOfMonth)));
                return;
            default:
                GuestsFragment guestsFragment = (GuestsFragment) this.target;
                guestsFragment.binding.fecha.setText(year + "-" + String.format("%02d", Integer.valueOf(month + 1)) + "-" + String.format("%02d", Integer.valueOf(dayOfMonth)));
                resident = guestsFragment.event;
                resident.paternalSurname = year + "-" + String.format("%02d", Integer.valueOf(month + 1)) + "-" + String.format("%02d", Integer.valueOf(dayOfMonth));
                eventoSink = guestsFragment.eventsPresenter;
                resident2 = guestsFragment.event;
                ((EventPresenter) eventoSink).saveEvent(resident2);
                return;
        }
    }
}
