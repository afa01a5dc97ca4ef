/*
 * Shows a dialog with a form for adding a guest, and attaches its button handling only once the
 * dialog is on screen. onCreateDialog builds an AlertDialog whose positive and negative buttons
 * have no listener, then inflates the form. It checks that each required child view exists, stores
 * the views in an AddResidenteBinding and registers this fragment as the show listener. onShow
 * then replaces both buttons' click handlers with FormClickListener instances tagged 0 and 1, so
 * button clicks are handled there and not by the builder.
 */
package app.events;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.DialogFragment;
import app.ui.AddResidenteBinding;
import views.ViewFinder;

import sigue.com.privada.R;

public class AddGuestDialog extends DialogFragment implements DialogInterface.OnShowListener {

    public static final int REQUEST_CODE = 0;
    /**
     * Holds the inflated form views. It is assigned only when every required view is found in
     * onCreateDialog, and stays null before that.
     */
    public AddResidenteBinding binding;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getDialog returns null when the fragment currently has no dialog, hence the check below.
        AlertDialog dialog = (AlertDialog) getDialog();

        if (dialog != null) {
            // The buttons exist only once the dialog is shown, which is why this runs in onShow.
            // Setting the listener on the Button itself replaces the builder's handler, which
            // would otherwise dismiss the dialog on every click.
            Button btnCrear = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button btnCancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            btnCrear.setOnClickListener(new FormClickListener(this, 0));
            btnCancel.setOnClickListener(new FormClickListener(this, 1));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String dialogTitle = getString(R.string.invitado_nuevo_titulo);
        String positive = getString(R.string.misc_agregar);
        String negative = getString(android.R.string.cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(dialogTitle);
        // A null listener here only makes the button appear; its real click handling is attached
        // in onShow.
        builder.setPositiveButton(positive, null);
        builder.setNegativeButton(negative, null);
        // Inflated without a parent, because the builder's setView supplies the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_invitado_add, null, false);

        // Resolve each required child view; the id of the first missing one is reported
        int missingId = R.id.add_form;
        LinearLayout addForm = (LinearLayout) ViewFinder.findChildViewById(view, R.id.add_form);
        if (addForm != null) {
            missingId = R.id.materno;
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
                            TextInputLayout wrapNombre = (TextInputLayout) ViewFinder.findChildViewById(view,
                                    R.id.wrapNombre);
                            if (wrapNombre != null) {
                                missingId = R.id.wrapPaterno;
                                TextInputLayout wrapPaterno = (TextInputLayout) ViewFinder.findChildViewById(view,
                                        R.id.wrapPaterno);
                                if (wrapPaterno != null) {
                                    // The root view is cast to CoordinatorLayout, so the layout's
                                    // root must be one or this throws ClassCastException.
                                    binding = new AddResidenteBinding((CoordinatorLayout) view, addForm, materno, nombre,
                                            paterno, wrapMaterno, wrapNombre, wrapPaterno, 3);
                                    builder.setView(binding.getRoot());

                                    Dialog dialog = builder.create();
                                    // Registering before returning makes onShow run as soon as the
                                    // fragment shows this dialog.
                                    dialog.setOnShowListener(this);

                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still names that view: for example,
        // an absent nombre leaves it at R.id.nombre, and that view's resource name goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
