/*
 * Handles clicks on the edit dialog's two buttons. Index 0 validates the fields and writes them
 * into the dialog's ServicioDomestico. It then sends the record and its list position to the
 * target fragment as result code 2 and closes the dialog. Any other index only closes it.
 */
package app.domestico;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.ServicioDomestico;

public final class EditDomesticoClickListener implements View.OnClickListener {
    public final int index;
    public final EditDomesticoDialog owner;
    public EditDomesticoClickListener(EditDomesticoDialog owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        switch (this.index) {
            case 0:
                EditDomesticoDialog owner = this.owner;
                // Unlike the add dialog, a name of any non-zero length passes; an empty name shows
                // a toast and leaves the dialog open.
                if (TextUtils.isEmpty(owner.binding.nombre.getText().toString())) {
                    Toast.makeText
                    (App.getAppContext(), owner.getString(R.string.domestico_error_invalid_nombre), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(owner.binding.paterno.getText().toString()) && TextUtils.isEmpty(owner.binding.materno.getText().toString())) {
                    // When both surnames are empty the error is set on txtStatus; one non-empty
                    // surname is enough to pass.
                    owner.binding.txtStatus.setError(owner.getString(R.string.domestico_error_nulo_apellidos));
                } else {
                    // The record is changed in place and then sent, and DomesticoFragment passes
                    // it with its position to presenter.updateServicio.
                    owner.domestico.setNombre(owner.binding.nombre.getText().toString());
                    ServicioDomestico domestico;
                    ServicioDomestico.Status status;
                    // A checked box maps to status A and an unchecked box to I.
                    if (owner.binding.swActivo.isChecked()) {
                        domestico = owner.domestico;
                        status = ServicioDomestico.Status.A;
                    } else {
                        domestico = owner.domestico;
                        status = ServicioDomestico.Status.I;
                    }
                    domestico.setStatus(status);
                    owner.domestico.setPaterno(owner.binding.paterno.getText().toString());
                    owner.domestico.setMaterno(owner.binding.materno.getText().toString());
                    Intent intent = new Intent();

                    intent.putExtra("domestico", owner.domestico);
                    intent.putExtra("position", owner.position);
                    owner.getTargetFragment().onActivityResult(owner.getTargetRequestCode(), 2, intent);
                    owner.dismiss();
                }
                return;

            default:
                this.owner.dismiss();
        }
    }
}
