/*
 * Toggles the positive button of the fragment's address dialog on every edit, so the dialog cannot
 * accept an empty house number.
 */
package app.vecinos;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import app.norrilix.NotificationsFragment;

/** Enables the address dialog's "Agregar" button once a house number is chosen. */
public class NumeroTextWatcher implements TextWatcher {
    public final NotificationsFragment fragment;

    public NumeroTextWatcher(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, so clearing the field disables the button again; addressDialog
        // must already be shown, because getButton gives no button before then.
        fragment.addressDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(s.length() > 0);
    }
}
