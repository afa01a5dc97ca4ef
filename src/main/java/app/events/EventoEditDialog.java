/*
 * Builds the dialog for renaming an existing event. The event comes from the fragment arguments,
 * and its firstName fills the single name field. The update and cancel buttons are wired in onShow
 * to EditDialogClickListener, which writes the new name back into the same object.
 */
package app.events;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.DialogFragment;
import app.ui.EditTextBinding;
import app.model.Resident;
import sigue.com.privada.R;
import views.ViewFinder;

public class EventoEditDialog extends DialogFragment implements DialogInterface.OnShowListener {
    public static final int DEFAULT_REQUEST = 0;

    public EditTextBinding binding;
    /**
     * The Resident being edited: onCreateDialog sets it from the arguments, and the positive
     * button changes it before returning it to the target fragment.
     */
    public Resident evento;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            // The buttons are fetched after show so that their listeners override AlertDialog's
            // automatic dismissal; action 0 updates and action 1 dismisses.
            Button button = d.getButton(DialogInterface.BUTTON_POSITIVE);
            Button button2 = d.getButton(DialogInterface.BUTTON_NEGATIVE);
            button.setOnClickListener(new EditDialogClickListener(this, 0));
            button2.setOnClickListener(new EditDialogClickListener(this, 1));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The arguments must hold a Resident under "evento", because setText below reads its
        // firstName.
        this.evento = (Resident) getArguments().getSerializable("evento");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.evento_editar_titulo));
        builder.setPositiveButton(getString(R.string.misc_actualizar), null);
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_evento_edit_nombre, null, false);
        // i tracks the id being looked up, so the exception can name whichever view is missing.
        int i = R.id.nombre;
        EditText inputField = (EditText) ViewFinder.findChildViewById(rootView, R.id.nombre);
        if (inputField != null) {
            i = R.id.wrapNombre;
            TextInputLayout contentView = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.wrapNombre);
            if (contentView != null) {
                this.binding = new EditTextBinding((CoordinatorLayout) rootView, inputField, contentView, 1);
                builder.setView(this.binding.root);
                Dialog createDialog = builder.create();
                createDialog.setOnShowListener(this);
                // The field is filled only after the binding exists, so the user starts from the
                // current name.
                this.binding.inputField.setText(this.evento.firstName);
                return createDialog;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
