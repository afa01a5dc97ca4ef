/*
 * Writes the time picked in the add-event dialog into its time text view, with the hour unpadded
 * and the minute in two digits, so 9 and 5 give "9:05".
 */
package app.events;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EventoAddDialog owner;

    public TimeSetListener(EventoAddDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        owner.binding.subtitleView.setText(hourOfDay + ":" + String.format("%02d", minute));
    }

}
