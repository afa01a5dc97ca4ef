/*
 * Handles the edit dialog's buttons. Action 0 validates the entered name and returns the updated
 * guest, and any other action just dismisses the dialog. Validation reads the EditTexts held in
 * the owner's binding, and on success it changes owner.guest in place before sending it back.
 */
package app.events;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import sigue.com.privada.App;
import sigue.com.privada.R;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final EditGuestDialog owner;

    public ButtonClickListener(EditGuestDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                guest(view, owner);
                break;
            default:
                onClick(view, owner);
                break;
        }
    }

    /**
     * Checks run in order. An empty calleNumeroChunked shows a toast. If both fechaExpStrChunked
     * and bitmap are empty, footerLines shows an error. Otherwise the result is sent. Only one of
     * the last two fields needs text, and the dialog stays open after either failure.
     */
    public static final void guest(View view, EditGuestDialog owner) {
        if (TextUtils.isEmpty(((EditText) owner.binding.calleNumeroChunked).getText().toString())) {
            Toast.makeText(App.getAppContext(), owner.getString(R.string.invitado_error_invalid_nombre), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(((EditText) owner.binding.fechaExpStrChunked).getText().toString()) && TextUtils.isEmpty(((EditText) owner.binding.bitmap).getText().toString())) {
            ((TextInputLayout) owner.binding.footerLines).setError(owner.getString(R.string.invitado_error_invalid_apellidos));
        } else {
            owner.guest.firstName = ((EditText) owner.binding.calleNumeroChunked).getText().toString();
            owner.guest.paternalSurname = ((EditText) owner.binding.fechaExpStrChunked).getText().toString();
            owner.guest.maternalSurname = ((EditText) owner.binding.bitmap).getText().toString();

            // The target fragment receives the guest under "invitado", the position under
            // "position" and result code 2, directly through onActivityResult. getTargetFragment
            // must return non-null, or this line throws.
            Intent intent = new Intent();
            intent.putExtra("invitado", owner.guest);
            intent.putExtra("position", owner.position);
            owner.getTargetFragment().onActivityResult(owner.getTargetRequestCode(), 2, intent);
            owner.dismiss();
        }
    }

    public static final void onClick(View view, EditGuestDialog owner) {
        owner.dismiss();
    }
}
