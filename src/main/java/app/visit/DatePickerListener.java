/*
 * Receives the date chosen in a picker and stores year, zero-based month and day on the dialog. It
 * then writes the date into the matching field as yyyy-MM-dd. Kind 0 targets the exit date, and
 * any other kind targets the entry date.
 */
package app.visit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
  public final int kind;
  public final AddVisitDialog owner;

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    switch (this.kind) {
      case 0:
        AddVisitDialog owner = this.owner;
        owner.exitYear = year;
        owner.exitMonth = monthOfYear;
        owner.exitDay = dayOfMonth;
        // Month +1 turns the zero-based value into a calendar month, and %02d pads both parts. For
        // example, monthOfYear 0 and day 5 give "-01-05", matching the "yyyy-MM-dd" part of the
        // submit parser.
        owner.binding.diaSalida.setText(owner.exitYear + "-" + String.format("%02d", owner.exitMonth + 1) + "-" + String.format("%02d", owner.exitDay));
        return;
      default:
        AddVisitDialog owner2 = this.owner;
        owner2.entryYear = year;
        owner2.entryMonth = monthOfYear;
        owner2.entryDay = dayOfMonth;
        owner2.binding.diaEntrada.setText(owner2.entryYear + "-" + String.format("%02d", owner2.entryMonth + 1) + "-" + String.format("%02d", owner2.entryDay));
        return;
    }
  }

  public DatePickerListener(AddVisitDialog addVisitDialog, int i) {
    this.kind = i;
    this.owner = addVisitDialog;
  }
}
