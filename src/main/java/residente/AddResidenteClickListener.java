/*
 * Checks the add-resident form when the positive button is clicked. If the input passes, it hands
 * a new ContratoModel to the dialog's target fragment through onActivityResult with result code 1
 * and then closes the dialog.
 */
package residente;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import models.ContratoModel;

import sigue.com.privada.R;

public final class AddResidenteClickListener implements View.OnClickListener {


    public final AddResidenteDialog dialog;

    public AddResidenteClickListener(AddResidenteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // Clears errors left by an earlier click so that only the current failure is shown.
        dialog.binding.secondWrap.setError(null);
        dialog.binding.thirdWrap.setError(null);
        dialog.binding.firstWrap.setError(null);

        String name = dialog.binding.secondEdit.getText().toString();
        String paterno = dialog.binding.thirdEdit.getText().toString();
        String materno = dialog.binding.firstEdit.getText().toString();

        // The name needs at least three characters, so "Al" fails here and the surname check does
        // not run.
        if (TextUtils.isEmpty(name) || name.length() < 3) {
            dialog.binding.secondWrap.setError(dialog.getString(R.string.residente_error_invalid_nombre));
        } else if (TextUtils.isEmpty(paterno) && TextUtils.isEmpty(materno)) {
            // One surname is enough, but when both are empty the error goes on the third field's
            // wrapper.
            dialog.binding.thirdWrap.setError(dialog.getString(R.string.residente_error_nulo_apellidos));
        } else {
            ContratoModel contrato = new ContratoModel();
            contrato.nombre = name;
            contrato.paterno = paterno;
            contrato.materno = materno;
            Intent intent = new Intent();
            intent.putExtra("residente", contrato);
            // ResidenteFragment treats result code 1 for request code 1 as a new resident to send
            // to the server.
            dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), 1, intent);
            dialog.dismiss();
        }
    }
}
