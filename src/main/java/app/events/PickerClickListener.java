/*
 * Routes clicks in GuestsFragment by a fixed action code: 0 opens the add-guest dialog, 1 the
 * event edit dialog, 2 the date picker, and 3 or any other code the time picker.
 */
package app.events;

import android.view.View;

public final class PickerClickListener implements View.OnClickListener {

    public final int action;
    public final GuestsFragment owner;

    public PickerClickListener(GuestsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                owner.startAddGuestDialog();
                break;
            case 1:
                owner.startEditEventDialog();
                break;
            case 2:
                owner.startDatePicker();
                break;
            default:
                owner.startTimePicker();
                break;
        }
    }
}
