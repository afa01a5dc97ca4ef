/*
 * Checks the edit-resident form and writes the values into the dialog's residente object in place.
 * It then sends that object and its list position to the target fragment through onActivityResult
 * with result code 2, and dismisses the dialog.
 */
package residente;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import sigue.com.privada.App;
import sigue.com.privada.R;

public final class EditResidenteClickListener implements View.OnClickListener {


    public final EditResidenteDialog dialog;

    public EditResidenteClickListener(EditResidenteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // Unlike the add form, any non-empty name passes here, and a failure is shown as a toast
        // rather than as a field error.
        if (TextUtils.isEmpty(dialog.binding.nombre.getText().toString())) {
            Toast.makeText(App.getAppContext(),dialog.getString(R.string.residente_error_invalid_nombre), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dialog.binding.paterno.getText().toString()) && TextUtils.isEmpty(dialog.binding.materno.getText().toString())) {
            // The error appears only when both surnames are empty; one filled surname is enough.
            dialog.binding.wrapPaterno.setError(dialog.getString(R.string.residente_error_nulo_apellidos));
        } else {

            dialog.residente.nombre = dialog.binding.nombre.getText().toString();
            // A checked box maps to status "A" and an unchecked one to "I", which matches how
            // EditResidenteDialog reads status when it fills the form.
            if(dialog.binding.swActivo.isChecked()){
                dialog.residente.status = "A";

            }else{
                dialog.residente.status = "I";

            }
            dialog.residente.paterno = dialog.binding.paterno.getText().toString();
            dialog.residente.materno = dialog.binding.materno.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("residente", dialog.residente);
            // The position comes from the dialog's arguments and tells the fragment which list
            // item to replace.
            intent.putExtra("position", dialog.position);
            dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), 2, intent);
            dialog.dismiss();
        }
    }
}
