/*
 * Handles the buttons of AddGuestDialog: action 0 validates the guest form and hands a
 * ResidentFullName to the dialog's target fragment, and any other action just closes the dialog.
 */
package app.events;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.model.ResidentFullName;
import sigue.com.privada.R;

public final class FormClickListener implements View.OnClickListener {

    public final int action;
    public final AddGuestDialog owner;

    public FormClickListener(AddGuestDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int resId;
        EditText focus;
        switch (this.action) {
            case 0:
                // Errors from an earlier attempt are cleared on all three wraps before checking
                // again; a new error is set on the EditText itself.
                owner.binding.secondWrap.setError(null);
                owner.binding.thirdWrap.setError(null);
                owner.binding.firstWrap.setError(null);

                // The first name comes from secondEdit, the paternal surname from thirdEdit and
                // the maternal surname from firstEdit.
                String firstName = owner.binding.secondEdit.getText().toString();
                String paternal = owner.binding.thirdEdit.getText().toString();
                String maternal = owner.binding.firstEdit.getText().toString();

                // Only the first failing rule is reported: "Al" fails here, while "Ana" with
                // surnames "" and "Ruiz" passes.
                if (TextUtils.isEmpty(firstName) || firstName.length() < 3) {
                    resId = R.string.invitado_error_invalid_nombre;
                    focus = owner.binding.secondEdit;
                } else if (TextUtils.isEmpty(paternal) && TextUtils.isEmpty(maternal)) {
                    // At least one surname is required
                    resId = R.string.invitado_error_invalid_apellidos;
                    focus = owner.binding.thirdEdit;
                } else {
                    ResidentFullName resident = new ResidentFullName();
                    resident.firstName = firstName;
                    resident.paternalSurname = paternal;
                    resident.maternalSurname = maternal;
                    Intent intent = new Intent();
                    intent.putExtra("invitado", resident);
                    // The result goes straight to the target fragment's onActivityResult with
                    // result code 1 and the guest under "invitado", the pair GuestsFragment reads
                    // to add a guest.
                    owner.getTargetFragment().onActivityResult(owner.getTargetRequestCode(), 1, intent);
                    owner.dismiss();
                    return;
                }

                focus.setError(owner.getString(resId));
                return;
            default:
                owner.dismiss();
        }
    }
}
