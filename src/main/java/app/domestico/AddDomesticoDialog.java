/*
 * Builds the add-record dialog. onCreateDialog inflates the form, checks that each required child
 * view is present and wraps them in the binding that AddDomesticoClickListener reads; it also
 * registers this fragment as the dialog's show listener. onShow then attaches
 * AddDomesticoClickListener directly to both buttons, so the dialog closes only when that listener
 * calls dismiss. This is what lets a failed validation keep the dialog open with an error shown.
 */
package app.domestico;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.AddResidenteBinding;

import androidx.fragment.app.DialogFragment;

import sigue.com.privada.R;

import views.ViewFinder;

public class AddDomesticoDialog extends DialogFragment 
implements DialogInterface.OnShowListener {
   
    public static final int requestCode = 0;
    /**
     * Null until onCreateDialog succeeds; the click listener reads the text fields and error
     * wrappers through it.
     */
    public AddResidenteBinding binding;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) 
        getDialog();
        if (alertDialog != null) {
            
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The buttons can
            // be fetched only once the dialog is shown, which is why this runs in onShow rather
            // than onCreateDialog.
            Button positiveButton = alertDialog.getButton(-1);
            
            Button negativeButton = alertDialog.getButton(-2);
            
            // Index 0 selects validation and submit in the listener, and index 1 only dismisses.
            positiveButton.setOnClickListener(new AddDomesticoClickListener(this, 0));
            
            negativeButton.setOnClickListener(new AddDomesticoClickListener(this, 1));
        }
    }
	

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        String title =  getString(R.string.domestico_nuevo_titulo);
        builder.setTitle(title);
        // Both buttons get null listeners here; the real handlers are attached in onShow.
        builder.setPositiveButton(getString(R.string.misc_agregar), null);
        builder.setNegativeButton(getString(android.R.string.cancel), null);
	    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_domestico_add, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names the first missing view.
        int i = R.id.add_form;
        LinearLayout addForm = (LinearLayout) ViewFinder.findChildViewById(dialogView, R.id.add_form);
        if (addForm != null) {
            i = R.id.materno;
            EditText materno = (EditText) ViewFinder.findChildViewById(dialogView, R.id.materno);
            if (materno != null) {
                i = R.id.nombre;
                EditText nombre = (EditText) ViewFinder.findChildViewById(dialogView, R.id.nombre);
                if (nombre != null) {
                    i = R.id.paterno;
                    EditText paterno = (EditText) ViewFinder.findChildViewById(dialogView, R.id.paterno);
                    if (paterno != null) {
                        i = R.id.wrapMaterno;
                        TextInputLayout wrapMaterno = (TextInputLayout) ViewFinder.findChildViewById(dialogView, R.id.wrapMaterno);
                        if (wrapMaterno != null) {
                            i = R.id.wrapNombre;
                            TextInputLayout wrapNombre = (TextInputLayout) ViewFinder.findChildViewById(dialogView, R.id.wrapNombre);
                            if (wrapNombre != null) {
                                i = R.id.wrapPaterno;
                                TextInputLayout wrapPaterno = (TextInputLayout) ViewFinder.findChildViewById(dialogView, R.id.wrapPaterno);
                                if (wrapPaterno != null) {
                                    binding = new AddResidenteBinding((CoordinatorLayout) dialogView, addForm, materno, nombre, paterno, wrapMaterno, wrapNombre, wrapPaterno, 2);
                                    builder.setView(binding.getRoot());
                                    Dialog dialog = builder.create();
                                    // Registering the show listener is what wires the buttons;
                                    // without it both buttons keep the builder's null listeners.
                                    dialog.setOnShowListener(this);
                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the inflated layout; the resource name
        // makes the failing ID readable.
        String resourceName = dialogView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
