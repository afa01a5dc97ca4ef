/*
 * Builds the add-resident dialog as an AlertDialog whose content is the inflated form, bound into
 * AddResidenteBinding. Both buttons are created with null listeners and get their real handlers in
 * onShow, so clicks run AddResidenteClickListener or CancelClickListener instead of the default
 * dismiss. Because of this, a failed check keeps the dialog open. The binding field is shared with
 * AddResidenteClickListener, which reads the text fields and sets errors through it.
 */
package residente;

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

public class AddResidenteDialog extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Set only in onCreateDialog, and only once every required view has been found;
     * AddResidenteClickListener reads it.
     */
    public AddResidenteBinding binding;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.residente_nuevo_titulo));
        // A null listener is used because the button only exists once the dialog is shown; onShow
        // attaches the real handler.
        builder.setPositiveButton(getString(R.string.misc_agregar), null) ;
        builder.setNegativeButton( getString(android.R.string.cancel), null);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_view_residente_add, null, false);

        // Binds the layout views; a missing one is reported by its resource name
        int missingId = R.id.add_residente_form;
        // Each lookup first stores its id in missingId, so a lookup that returns null leaves that
        // view's id for the exception below.
        LinearLayout form = (LinearLayout) ViewFinder.findChildViewById(view, R.id.add_residente_form);
        if (form != null) {
            missingId = R.id.residenteMaterno;
            EditText residenteMaterno = (EditText) ViewFinder.findChildViewById(view, R.id.residenteMaterno);
            if (residenteMaterno != null) {
                missingId = R.id.residenteNombre;
                EditText residenteNombre = (EditText) ViewFinder.findChildViewById(view, R.id.residenteNombre);
                if (residenteNombre != null) {
                    missingId = R.id.residentePaterno;
                    EditText residentePaterno = (EditText) ViewFinder.findChildViewById(view, R.id.residentePaterno);
                    if (residentePaterno != null) {
                        missingId = R.id.wrapResidenteMaterno;
                        TextInputLayout wrapMaterno = (TextInputLayout) ViewFinder.findChildViewById(view,
                                R.id.wrapResidenteMaterno);
                        if (wrapMaterno != null) {
                            missingId = R.id.wrapResidenteNombre;
                            TextInputLayout wrapNombre = (TextInputLayout) ViewFinder.findChildViewById(view,
                                    R.id.wrapResidenteNombre);
                            if (wrapNombre != null) {
                                missingId = R.id.wrapResidentePaterno;
                                TextInputLayout wrapPaterno = (TextInputLayout) ViewFinder.findChildViewById(view,
                                        R.id.wrapResidentePaterno);
                                if (wrapPaterno != null) {
                                    // The inflated root must be a CoordinatorLayout, or this cast
                                    // throws ClassCastException.
                                    binding = new AddResidenteBinding((CoordinatorLayout) view, form, residenteMaterno,
                                            residenteNombre, residentePaterno, wrapMaterno, wrapNombre, wrapPaterno, 4);
                                    builder.setView(binding.getRoot());
                                    final AlertDialog dialog = builder.create();
                                    // Registers this fragment so onShow can replace the button
                                    // handlers once the buttons exist.
                                    dialog.setOnShowListener(this);
                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names the first absent view,
        // for example wrapResidentePaterno when only that one is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // getDialog can return null, and then the buttons get no handlers.
        AlertDialog alertDialog = (AlertDialog) getDialog();

        if (alertDialog != null) {
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            // Setting the listener on the button itself bypasses AlertDialog's dismiss-on-click,
            // so an invalid form stays open with its errors shown.
            positiveButton.setOnClickListener(new AddResidenteClickListener(this));
            negativeButton.setOnClickListener(new CancelClickListener(this));

        }
    }

}
