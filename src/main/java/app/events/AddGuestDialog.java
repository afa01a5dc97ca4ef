package app.events;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.b_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.base.BaseDialogFragment;
import app.ui.AddResidenteBinding;
import app.util.ViewFinder;

import sigue.com.privada.R;

public class AddGuestDialog extends BaseDialogFragment implements DialogInterface.OnShowListener {

    public static final int REQUEST_CODE = 0;
    public AddResidenteBinding binding;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        b_2 dialog = (b_2) this.dialog;

        if (dialog != null) {
            Button btnCrear = dialog.c(DialogInterface.BUTTON_POSITIVE);
            Button btnCancel = dialog.c(DialogInterface.BUTTON_NEGATIVE);

            btnCrear.setOnClickListener(new FormClickListener(this, 0));
            btnCancel.setOnClickListener(new FormClickListener(this, 1));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String dialogTitle = G(R.string.invitado_nuevo_titulo);
        String positive = G(R.string.misc_agregar);
        String negative = G(android.R.string.cancel);

        b_2.a_2 builder = new b_2.a_2(d());
        builder.a.d = dialogTitle;
        builder.e(positive, null);
        builder.c(negative, null);
        View view = LayoutInflater.from(d()).inflate(R.layout.fragment_invitado_add, null, false);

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
                                    binding = new AddResidenteBinding((CoordinatorLayout) view, addForm, materno, nombre,
                                            paterno, wrapMaterno, wrapNombre, wrapPaterno, 3);
                                    builder.f(binding.getRoot());

                                    Dialog dialog = builder.a();
                                    dialog.setOnShowListener(this);

                                    return dialog;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
