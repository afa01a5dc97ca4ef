/*
 * Handles the clicks of EventoAddDialog's controls, with each listener fixed to one action code by
 * its constructor. Codes 0 and 1 open date and time pickers, whose listeners write the choice back
 * into the dialog's text views. Code 2 reads those text views and the name field, validates them
 * and hands a new Resident to the dialog's target fragment; any other code just dismisses. The
 * dialog's binding must already exist, which is why these listeners are attached from the dialog's
 * onShow.
 */
package app.events;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Objects;

import app.model.Resident;
import sigue.com.privada.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final EventoAddDialog owner;

    public DialogClickListener(EventoAddDialog eventoAddDialog, int action) {
        this.action = action;
        this.owner = eventoAddDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultRequest = EventoAddDialog.DEFAULT_REQUEST;
        EventoAddDialog eventoAddDialog = this.owner;
        switch (this.action) {
            case 0:
                Objects.requireNonNull(eventoAddDialog);
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 5, 2 and 1 are day of month, month and year; they are stored on
                // the dialog and open the picker at today.
                eventoAddDialog.dayOfMonth = calendar.get(5);
                eventoAddDialog.month = calendar.get(2);
                eventoAddDialog.year = calendar.get(1);
                long timeInMillis = calendar.getTimeInMillis();
                DatePickerDialog datePickerDialog = new DatePickerDialog(eventoAddDialog.getActivity(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DateSetListener(eventoAddDialog), eventoAddDialog.year, eventoAddDialog.month, eventoAddDialog.dayOfMonth);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                datePickerDialog.setTitle(eventoAddDialog.getString(R.string.evento_add_seleccione_fecha));
                // The minimum is the current instant, so days before today cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(timeInMillis);
                datePickerDialog.show();
                return;
            case 1:
                Objects.requireNonNull(eventoAddDialog);
                Calendar calendar2 = Calendar.getInstance();
                // Fields 11 and 12 are hour of day and minute; the false flag opens the picker in
                // 12-hour mode at the current time.
                eventoAddDialog.hourOfDay = calendar2.get(11);
                eventoAddDialog.selectedMinute = calendar2.get(12);
                TimePickerDialog timePickerDialog = new TimePickerDialog(eventoAddDialog.getActivity(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, new TimeSetListener(eventoAddDialog), eventoAddDialog.hourOfDay, eventoAddDialog.selectedMinute, false);
                timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                timePickerDialog.setTitle(eventoAddDialog.getString(R.string.evento_add_seleccione_hora));
                timePickerDialog.show();
                return;
            case 2:
                ((TextInputLayout) eventoAddDialog.binding.contentView).setError(null);
                String name = ((EditText) eventoAddDialog.binding.inputField).getText().toString();
                String date = eventoAddDialog.binding.titleView.getText().toString();
                String time = eventoAddDialog.binding.subtitleView.getText().toString();
                // Checks run in the order name, date, time, and only the first failure is shown,
                // always on the name's TextInputLayout; a two-character name such as "ab" is
                // rejected.
                if (TextUtils.isEmpty(name) || name.length() < 3) {
                    ((TextInputLayout) eventoAddDialog.binding.contentView).setError(eventoAddDialog.getString(R.string.evento_error_invalid_nombre));
                    return;
                }
                if (TextUtils.isEmpty(date) || date.length() == 0) {
                    ((TextInputLayout) eventoAddDialog.binding.contentView).setError(eventoAddDialog.getString(R.string.evento_error_invalid_fecha));
                    return;
                }
                if (TextUtils.isEmpty(time) || time.length() == 0) {
                    ((TextInputLayout) eventoAddDialog.binding.contentView).setError(eventoAddDialog.getString(R.string.evento_error_invalid_hora));
                    return;
                }
                Resident resident = new Resident();
                resident.firstName = name;
                // The date text and the time text are stored together in one field, separated by a
                // space.
                resident.paternalSurname = date + " " + time;
                Intent intent = new Intent();
                intent.putExtra("evento", resident);
                // The result goes straight to the target fragment with result code 1 and the
                // Resident under "evento". Dismissing happens only here on the submit path,
                // because each failed check returns before reaching it.
                eventoAddDialog.getTargetFragment().onActivityResult(eventoAddDialog.getTargetRequestCode(), 1, intent);
                eventoAddDialog.dismiss();
                return;
            default:
                eventoAddDialog.dismiss();
                return;
        }
    }
}
