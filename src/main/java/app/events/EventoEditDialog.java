package app.events;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.b_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import base.BaseDialogFragment;
import app.ui.EditTextBinding;
import app.model.Resident;
import sigue.com.privada.R;
import views.ViewFinder;

/**
 * Dialog that renames an existing event passed in through the "evento" argument.
 */
public class EventoEditDialog extends BaseDialogFragment implements DialogInterface.OnShowListener {
    public static final int DEFAULT_REQUEST = 0;

    public EditTextBinding binding;
    public Resident evento;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        b_2 d = (b_2) this.dialog;
        if (d != null) {
            Button button = d.c(DialogInterface.BUTTON_POSITIVE);
            Button button2 = d.c(DialogInterface.BUTTON_NEGATIVE);
            button.setOnClickListener(new EditDialogClickListener(this, 0));
            button2.setOnClickListener(new EditDialogClickListener(this, 1));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The argument must hold a Resident under "evento"; its name is used further down to fill
        // in the field.
        this.evento = (Resident) this.p.getSerializable("evento");
        b_2.a_2 builder = new b_2.a_2(d());
        builder.a.d = G(R.string.evento_editar_titulo);
        builder.e(G(R.string.misc_actualizar), null);
        builder.c(G(android.R.string.cancel), null);
        View rootView = LayoutInflater.from(d()).inflate(R.layout.fragment_evento_edit_nombre, null, false);
        // i records the ID being looked up, so the exception names whichever view is missing.
        int i = R.id.nombre;
        EditText inputField = (EditText) ViewFinder.findView(rootView, R.id.nombre);
        if (inputField != null) {
            i = R.id.wrapNombre;
            TextInputLayout contentView = (TextInputLayout) ViewFinder.findView(rootView, R.id.wrapNombre);
            if (contentView != null) {
                this.binding = new EditTextBinding((CoordinatorLayout) rootView, inputField, contentView, 1);
                builder.f(this.binding.root);
                Dialog createDialog = builder.a();
                createDialog.setOnShowListener(this);
                // The field is filled with the current name, so the user edits it rather than
                // typing it again.
                this.binding.inputField.setText(this.evento.firstName);
                return createDialog;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
