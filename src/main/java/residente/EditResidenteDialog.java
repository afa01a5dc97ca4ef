/*
 * Builds the edit-resident dialog from a ContratoModel and a list position given in the fragment
 * arguments, and prefills the form from that model. Like the add dialog, it rewires its buttons in
 * onShow so that validation can keep it open. The residente, position and binding fields are
 * shared with EditResidenteClickListener, which edits residente in place and reports it back. The
 * arguments must exist and hold "residente" as a Serializable, or onCreateDialog fails.
 */
package residente;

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

import androidx.fragment.app.DialogFragment;

import models.ContratoModel;

import app.ui.EditResidenteBinding;

import views.ViewFinder;

import sigue.com.privada.R;

public class EditResidenteDialog extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Loaded from the arguments in onCreateDialog; EditResidenteClickListener changes it directly
     * when the edit is confirmed.
     */
    public ContratoModel residente;
    /**
     * Bundle.getInt gives 0 when the "position" key is absent.
     */
    public int position;
    public EditResidenteBinding binding;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        residente = (ContratoModel) getArguments().getSerializable("residente");
        position = getArguments().getInt("position");

        // Uses the platform android.app.AlertDialog, unlike the add dialog. The buttons get null
        // listeners so that onShow can attach ones that do not dismiss automatically.
        AlertDialog.Builder builder =new AlertDialog.Builder(getActivity())
        .setTitle(getString(R.string.residente_editar_titulo))
        .setPositiveButton(getString(R.string.misc_actualizar), null)
        .setNegativeButton(getString(android.R.string.cancel), null);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_view_residente_edit, null, false);

        // Binds the layout views; a missing one is reported by its resource name
        int missingId = R.id.editNombre;
        // Each lookup stores its id in missingId first, so the exception below names the first
        // view that is not found.
        EditText editNombre = (EditText) ViewFinder.findChildViewById(view, R.id.editNombre);
        if (editNombre != null) {
            missingId = R.id.residenteMaterno;
            EditText residenteMaterno = (EditText) ViewFinder.findChildViewById(view, R.id.residenteMaterno);
            if (residenteMaterno != null) {
                missingId = R.id.residentePaterno;
                EditText residentePaterno = (EditText) ViewFinder.findChildViewById(view, R.id.residentePaterno);
                if (residentePaterno != null) {
                    missingId = R.id.swActivo;
                    CheckBox swActivo = (CheckBox) ViewFinder.findChildViewById(view, R.id.swActivo);
                    if (swActivo != null) {
                        missingId = R.id.txtStatus;
                        TextView txtStatus = (TextView) ViewFinder.findChildViewById(view, R.id.txtStatus);
                        if (txtStatus != null) {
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
                                        // The layout root must be a LinearLayout for this cast to
                                        // succeed.
                                        binding = new EditResidenteBinding((LinearLayout) view, editNombre,
                                                residenteMaterno, residentePaterno, swActivo, txtStatus, wrapMaterno,
                                                wrapNombre, wrapPaterno, 1);
                                        builder.setView(binding.root);

                                        final AlertDialog dialog = builder.create();
                                        dialog.setOnShowListener(this);

                                        // The form is filled after create but before the dialog is
                                        // shown.
                                        binding.nombre.setText(residente.nombre);

                                        // status must not be null, since equals is called on it;
                                        // any value other than "A", including "I", leaves the box
                                        // unchecked.
                                        if(residente.status.equals("A")){

                                            binding.swActivo.setChecked(true);
                                        }else{
                                            binding.swActivo.setChecked(false);

                                        }
                                        binding.paterno.setText(residente.paterno);
                                        binding.materno.setText(residente.materno);

                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // getDialog returns null once the dialog is gone, and then no handler is attached.
        AlertDialog alertDialog = (AlertDialog) getDialog();

        if (alertDialog != null) {
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            // Listeners set directly on the buttons bypass AlertDialog's dismiss-on-click, so the
            // dialog closes only when a click listener calls dismiss.
            positiveButton.setOnClickListener(new EditResidenteClickListener(this));
            negativeButton.setOnClickListener(new CancelClickListener(this));

        }
    }

}
