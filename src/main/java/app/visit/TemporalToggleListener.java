/*
 * Shows the temporary-visit date section while the switch is on and hides it when off, for either
 * the add dialog (kind 0) or EditVisitaDialog (kind 1). Each constructor fixes the kind to match
 * its argument's type, so the cast in onCheckedChanged matches the stored target.
 */
package app.visit;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.visitas.EditVisitaDialog;

public final class TemporalToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final Object target;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    int i = this.kind;
    switch (i) {
      case 0:
        ((AddVisitDialog) this.target).binding.linearLayoutTemporal.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        return;
      default:
        ((LinearLayout) ((EditVisitaDialog) this.target).binding.linearLayoutTemporal).setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
  }

  public TemporalToggleListener(AddVisitDialog addVisitDialog) {
    this.kind = 0;
    this.target = addVisitDialog;
  }

  public TemporalToggleListener(EditVisitaDialog editVisitaDialog) {
    this.kind = 1;
    this.target = editVisitaDialog;
  }
}
