/*
 * Builds the edit dialog for one existing record. onCreateDialog reads the record and its list
 * position from the fragment arguments and inflates the form. It checks each required child view,
 * fills the fields from the record and registers this fragment as show listener. onShow then
 * attaches EditDomesticoClickListener to both buttons, so the dialog closes only when that
 * listener calls dismiss, and a validation failure keeps it open. The listener changes the record
 * and position fields and sends them back to the target fragment.
 */
package app.domestico;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.EditResidenteBinding;

import androidx.fragment.app.DialogFragment;

import sigue.com.privada.R;
import sigue.com.privada.api.models.ServicioDomestico;

import views.ViewFinder;

public class EditDomesticoDialog extends DialogFragment implements DialogInterface.OnShowListener {
    
    public static final int requestCode2 = 0;
    /**
     * The record being edited; EditDomesticoClickListener writes the new values into it before
     * sending it back.
     */
    public ServicioDomestico domestico;
    /**
     * The record's index in the list, passed through unchanged in the result intent.
     */
    public int position;
    public EditResidenteBinding binding;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Cast to the framework AlertDialog, matching the builder used in onCreateDialog.
        AlertDialog alertDialog = (AlertDialog) getDialog();
        if (alertDialog != null) {
            
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, which can be
            // fetched only once the dialog is shown.
            Button positiveButton = alertDialog.getButton(-1);
            
            Button negativeButton = alertDialog.getButton(-2);
            
            positiveButton.setOnClickListener(new EditDomesticoClickListener(this, 0));
            
            negativeButton.setOnClickListener(new EditDomesticoClickListener(this, 1));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The caller must supply arguments holding a serialized "domestico" record; without a
        // "position" key, getInt returns 0.
        Bundle arguments = getArguments();
        this.domestico = (ServicioDomestico) arguments.getSerializable("domestico");
        this.position = arguments.getInt("position");
        // Both buttons get null listeners here, and onShow attaches the real ones.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.domestico_editar_titulo)).setPositiveButton(getString(R.string.misc_actualizar), null).setNegativeButton(getString(android.R.string.cancel), null);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_domestico_edit, null, false);
        // i tracks the view currently being looked up, so the exception below names the first
        // missing one.
        int i = R.id.materno;
        EditText materno = (EditText) ViewFinder.findChildViewById(dialogView, R.id.materno);
        if (materno != null) {
            i = R.id.nombre;
            EditText nombre = (EditText) ViewFinder.findChildViewById(dialogView, R.id.nombre);
            if (nombre != null) {
                i = R.id.paterno;
                EditText paterno = (EditText) ViewFinder.findChildViewById(dialogView, R.id.paterno);
                if (paterno != null) {
                    i = R.id.swActivo;
                    CheckBox swActivo = (CheckBox) ViewFinder.findChildViewById(dialogView, R.id.swActivo);
                    if (swActivo != null) {
                        i = R.id.txtStatus;
                        TextView txtStatus = (TextView) ViewFinder.findChildViewById(dialogView, R.id.txtStatus);
                        if (txtStatus != null) {
                            i = R.id.wrapMaterno;
                            TextInputLayout wrapMaterno = (TextInputLayout) ViewFinder.findChildViewById(dialogView, R.id.wrapMaterno);
                            if (wrapMaterno != null) {
                                i = R.id.wrapNombre;
                                TextInputLayout wrapNombre = (TextInputLayout) ViewFinder.findChildViewById(dialogView, R.id.wrapNombre);
                                if (wrapNombre != null) {
                                    i = R.id.wrapPaterno;
                                    TextInputLayout wrapPaterno = (TextInputLayout) ViewFinder.findChildViewById(dialogView, R.id.wrapPaterno);
                                    if (wrapPaterno != null) {
                                        binding = new EditResidenteBinding((LinearLayout) dialogView, materno, nombre, paterno, swActivo, txtStatus, wrapMaterno, wrapNombre, wrapPaterno, 0);
                                        LinearLayout root;
                                        switch (binding.layoutType) {
                                            case 0:
                                                root = binding.root;
                                                break;
                                            default:
                                                root = binding.root;
                                                break;
                                        }
                                        builder.setView(root);
                                        AlertDialog alertDialog = builder.create();
                                        // Without this registration onShow never runs, and the
                                        // buttons keep the builder's null listeners.
                                        alertDialog.setOnShowListener(this);
                                        // The form is filled from the record so the user starts
                                        // from its current values.
                                        binding.nombre.setText(this.domestico.getNombre());
                                        // Only status A checks the box. I, or any other status,
                                        // leaves it unchecked, and saving then writes I.
                                        if (this.domestico.getStatus() == ServicioDomestico.Status.A) {
                                            binding.swActivo.setChecked(true);
                                        } else {
                                            binding.swActivo.setChecked(false);
                                        }
                                        binding.paterno.setText(this.domestico.getPaterno());
                                        binding.materno.setText(this.domestico.getMaterno());
                                        return alertDialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the resource name identifies it.
        String resourceName = dialogView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
