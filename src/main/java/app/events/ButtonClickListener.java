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

    public static final void guest(View view, EditGuestDialog owner) {
        if (TextUtils.isEmpty(((EditText) owner.binding.calleLines).getText().toString())) {
            Toast.makeText(App.getAppContext(), owner.G(R.string.invitado_error_invalid_nombre), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(((EditText) owner.binding.expiryDateLines).getText().toString()) && TextUtils.isEmpty(((EditText) owner.binding.bitmap).getText().toString())) {
            ((TextInputLayout) owner.binding.extraLines).setError(owner.G(R.string.invitado_error_invalid_apellidos));
        } else {
            owner.guest.firstName = ((EditText) owner.binding.calleLines).getText().toString();
            owner.guest.paternalSurname = ((EditText) owner.binding.expiryDateLines).getText().toString();
            owner.guest.maternalSurname = ((EditText) owner.binding.bitmap).getText().toString();

            Intent intent = new Intent();
            intent.putExtra("invitado", owner.guest);
            intent.putExtra("position", owner.position);
            owner.I().O(owner.s, 2, intent);
            owner.dismissDialog(false, false);
        }
    }

    public static final void onClick(View view, EditGuestDialog owner) {
        owner.dismissDialog(false, false);
    }
}
