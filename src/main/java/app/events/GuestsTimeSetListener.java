/*
 * Receives the time chosen in GuestsFragment's picker and writes it as hour, colon and two-digit
 * minute into the hora view and the event's maternalSurname, so 9 and 5 give "9:05", then saves
 * the event.
 */
package app.events;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.view.EventPresenter;

public class GuestsTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final GuestsFragment owner;

    public GuestsTimeSetListener(GuestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        owner.binding.hora.setText(hourOfDay + ":" + String.format("%02d", minute));
        owner.event.maternalSurname = hourOfDay + ":" + String.format("%02d", minute);

        ((EventPresenter) owner.eventsPresenter).saveEvent(owner.event);
    }
}
