/*
 * Opens a date picker for the entry or exit day. It starts at the defaults passed in, which are
 * today's date from onShow, or at the date last picked for that field. Kind 0 edits the entry day,
 * and any other kind edits the exit day.
 */
package app.visit;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import utils.DateUtilsKt;

public final class DatePickerClickListener implements View.OnClickListener {
  public final int defYear;
  public final int defMonth;
  public final int defDay;
  public final int kind;
  public final AddVisitDialog owner;

  @Override
  public final void onClick(View view) {
    AddVisitDialog owner = this.owner;
    int year = this.defYear;
    int month = this.defMonth;
    int day = this.defDay;
    // The saved date is used only when the field already shows text, meaning a date was picked
    // before; an empty field falls back to the defaults.
    switch (this.kind) {
      case 0:
        if (!TextUtils.isEmpty(DateUtilsKt.getText(owner.binding.wrapDiaEntrada))) {
          year = owner.entryYear;
          month = owner.entryMonth;
          day = owner.entryDay;
        }
        // DatePickerListener writes the entry fields in its default branch, so kind 1 here routes
        // the result to the entry day and kind 0 below to the exit day.
        new DatePickerDialog(owner.getContext(), new DatePickerListener(owner, 1), year, month, day).show();
        return;
      default:
        if (!TextUtils.isEmpty(DateUtilsKt.getText(owner.binding.wrapDiaSalida))) {
          year = owner.exitYear;
          month = owner.exitMonth;
          day = owner.exitDay;
        }
        new DatePickerDialog(owner.getContext(), new DatePickerListener(owner, 0), year, month, day).show();
        return;
    }
  }

  /**
   * i, i2 and i3 are the default year, zero-based month and day; i4 is the kind.
   */
  public DatePickerClickListener(AddVisitDialog addVisitDialog, int i, int i2, int i3, int i4) {
    this.kind = i4;
    this.owner = addVisitDialog;
    this.defYear = i;
    this.defMonth = i2;
    this.defDay = i3;
  }
}
