/*
 * Records the exit-hour spinner text as exitHour only when it equals one of the 24 hour labels,
 * ignoring case; any other text leaves the previous value unchanged.
 */
package app.visit;

import util.TextWatcherAdapter;

public class ExitHourWatcher extends TextWatcherAdapter {
  public final AddVisitDialog dialog;

  public ExitHourWatcher(AddVisitDialog addVisitDialog) {
    this.dialog = addVisitDialog;
  }

  @Override
  public void onTextChanged(CharSequence textCharSequence, int i, int i1, int i2) {
    for (String string : this.dialog.hours) {
      if (string.equalsIgnoreCase(textCharSequence.toString())) {
        this.dialog.exitHour = textCharSequence.toString();
      }
    }

  }
}
