/*
 * Shows a dialog for editing an existing guest's name, prefilled from the fragment arguments.
 * onCreateDialog reads the serialized guest under "invitado" and its list position, then builds an
 * AlertDialog with update and cancel buttons. It checks that every required field and wrapper view
 * exists, wraps them in a QrTicketRenderer and copies the guest's three name parts into the
 * fields. onShow then gives both buttons to ButtonClickListener, which validates the fields,
 * writes them back into guest and reports the result to the target fragment.
 */
package app.events;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.DialogFragment;
import app.model.ResidentFullName;
import views.ViewFinder;
import qr.QrTicketRenderer;

import sigue.com.privada.R;

public class EditGuestDialog extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Holds the form views. ButtonClickListener reads its fields, so it must be set before either
     * button is clicked.
     */
    public QrTicketRenderer binding;
    /**
     * Taken from the arguments and returned unchanged in the result intent alongside the edited
     * guest.
     */
    public int position;
    /**
     * ButtonClickListener writes the edited names into this same object before sending it back.
     */
    public ResidentFullName guest;
    public static final int REQUEST_CODE = 0;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) getDialog();

        if (dialog != null) {
            // The buttons exist only after the dialog is shown. Replacing their click listener
            // stops the builder from dismissing the dialog on every click, so an invalid form
            // stays open.
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            positive.setOnClickListener(new ButtonClickListener(this, 0));
            negative.setOnClickListener(new ButtonClickListener(this, 1));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires an arguments bundle. getInt yields 0 when "position" is absent, and a null
        // bundle fails on the next line.
        Bundle arguments = getArguments();
        guest = (ResidentFullName) arguments.getSerializable("invitado");
        position = arguments.getInt("position");

        String dialogTitle = getString(R.string.invitado_editar_titulo);
        String positive = getString(R.string.misc_actualizar);
        String negative = getString(android.R.string.cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitle)
                .setPositiveButton(positive, null)
                .setNegativeButton(negative, null);

        // Inflated without a parent, because the builder's setView provides the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_invitado_edit, null, false);

        // Resolve each required child view; the id of the first missing one is reported
        int missingId = R.id.materno;
        EditText materno = (EditText) ViewFinder.findChildViewById(view, R.id.materno);
        if (materno != null) {
            missingId = R.id.nombre;
            EditText nombre = (EditText) ViewFinder.findChildViewById(view, R.id.nombre);
            if (nombre != null) {
                missingId = R.id.paterno;
                EditText paterno = (EditText) ViewFinder.findChildViewById(view, R.id.paterno);
                if (paterno != null) {
                    missingId = R.id.wrapMaterno;
                    TextInputLayout wrapMaterno = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.wrapMaterno);
                    if (wrapMaterno != null) {
                        missingId = R.id.wrapNombre;
                        TextInputLayout wrapNombre = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.wrapNombre);
                        if (wrapNombre != null) {
                            missingId = R.id.wrapPaterno;
                            TextInputLayout wrapPaterno = (TextInputLayout) ViewFinder.findChildViewById(view,
                                    R.id.wrapPaterno);
                            if (wrapPaterno != null) {
                                // The root view is cast to LinearLayout, so the layout's root must
                                // be one.
                                binding = new QrTicketRenderer((LinearLayout) view, materno, nombre, paterno, wrapMaterno,
                                        wrapNombre, wrapPaterno);
                                builder.setView((LinearLayout) binding.host);

                                // The fields are filled after create and before show, so the user
                                // starts from guest's current first name and surnames.
                                AlertDialog dialog = builder.create();
                                dialog.setOnShowListener(this);

                                ((EditText) binding.calleNumeroChunked).setText(guest.firstName);
                                ((EditText) binding.fechaExpStrChunked).setText(guest.paternalSurname);
                                ((EditText) binding.bitmap).setText(guest.maternalSurname);

                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup found nothing. missingId then names that view, for example
        // R.id.paterno if paterno is absent, and the exception message carries its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
