/*
 * Handles clicks on the add dialog's two buttons. Index 0 validates the three name fields; when
 * they pass, it sends a new active ServicioDomestico to the dialog's target fragment with result
 * code 1 and closes the dialog. Any other index only closes it. A failed check leaves the dialog
 * open with an error on one field.
 */
package app.domestico;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import sigue.com.privada.R;
import sigue.com.privada.api.models.ServicioDomestico;

public final class AddDomesticoClickListener implements View.OnClickListener {
    public final int index;
    public final AddDomesticoDialog owner;

    public AddDomesticoClickListener(AddDomesticoDialog owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:

                AddDomesticoDialog owner = this.owner;
                // Errors from a previous attempt are cleared first, so only the error found on
                // this click is shown.
                owner.binding.secondWrap.setError(null);
                owner.binding.thirdWrap.setError(null);
                owner.binding.firstWrap.setError(null);
                String nombre = owner.binding.secondEdit.getText().toString();
                String paterno = owner.binding.thirdEdit.getText().toString();
                String materno = owner.binding.firstEdit.getText().toString();
                int stringId;
                TextInputLayout inputLayout;
                // The name needs at least three characters: "Al" (length 2) is rejected here,
                // while "Ana" goes on to the surname check.
                if (TextUtils.isEmpty(nombre) || nombre.length() < 3) {
                    inputLayout = owner.binding.secondWrap;
                    stringId = R.string.domestico_error_invalid_nombre;
                } else if (!TextUtils.isEmpty(paterno) || !TextUtils.isEmpty(materno)) {
                    // Id 0 and status A mark a new, active record, which
                    // DomesticoFragment.onActivityResult reads back under the "domestico" key.
                    ServicioDomestico servicioDomestico = new ServicioDomestico(0, nombre, paterno, materno, ServicioDomestico.Status.A);
                    Intent intent = new Intent();
                    intent.putExtra("domestico", servicioDomestico);
                    owner.getTargetFragment().onActivityResult(owner.getTargetRequestCode(), 1, intent);
                    owner.dismiss();
                    return;
                } else {
                    inputLayout = owner.binding.thirdWrap;
                    stringId = R.string.domestico_error_nulo_apellidos;
                }
                inputLayout.setError(owner.getString(stringId));
                return;

            default:
                this.owner.dismiss();
                return;
        }
    }
}
