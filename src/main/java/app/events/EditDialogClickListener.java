/*
 * Handles the two buttons of EventoEditDialog: action 0 validates the edited name and reports the
 * updated event to the target fragment, and any other action just dismisses.
 */
package app.events;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import sigue.com.privada.App;
import sigue.com.privada.R;

public final class EditDialogClickListener implements View.OnClickListener {
    public final int action;
    public final EventoEditDialog owner;

    public EditDialogClickListener(EventoEditDialog eventoEditDialog, int action) {
        this.action = action;
        this.owner = eventoEditDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultRequest = EventoEditDialog.DEFAULT_REQUEST;
        EventoEditDialog eventoEditDialog = this.owner;
        switch (this.action) {
            case 0:
                // Only emptiness is checked here, and the error appears as a short Toast rather
                // than on the field, leaving the dialog open.
                if (TextUtils.isEmpty(eventoEditDialog.binding.inputField.getText().toString())) {
                    Toast.makeText(App.getAppContext(), eventoEditDialog.getString(R.string.evento_error_invalid_nombre), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The event received through the arguments is changed in place, then sent back
                // under "evento" with result code 4.
                eventoEditDialog.evento.firstName = eventoEditDialog.binding.inputField.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("evento", eventoEditDialog.evento);
                eventoEditDialog.getTargetFragment().onActivityResult(eventoEditDialog.getTargetRequestCode(), 4, intent);
                eventoEditDialog.dismiss();
                return;
            default:
                eventoEditDialog.dismiss();
                return;
        }
    }
}
