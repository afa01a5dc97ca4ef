/*
 * Shows a form prefilled from an existing car, writes the edited values back into that car and
 * returns it, together with its list position, to the target fragment. onCreateDialog reads the
 * car and the position from the arguments, builds the binding and the dialog, and copies the car
 * into the fields. onShow then rewires both buttons through EditAutoClickListener, so a positive
 * press runs the checks before any close. The car, position and binding are fields set in
 * onCreateDialog and used by the click handlers, so those handlers rely on it having run first.
 * Year checking reuses AddAutoDialogFragment.parseAnio.
 */
package app.autos.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import sigue.com.privada.R;
import sigue.com.privada.api.models.Auto;

import app.ui.FragmentAutoViewEditBinding;

import androidx.fragment.app.DialogFragment;

public class EditAutoDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Base for the result code: 0 + 2 gives 2 for an edited car, unlike the 1 sent by
     * AddAutoDialogFragment.
     */
    public static final int NO_POSITION = 0;

    /**
     * Read from the arguments in onCreateDialog; the positive handler changes this same object
     * through its setters and puts it in the result.
     */
    public Auto auto;
    /**
     * Read with Bundle.getInt, which gives 0 when the key is absent, and sent back unchanged under
     * the key "position".
     */
    public int position;

    public FragmentAutoViewEditBinding binding;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // This file builds an android.app.AlertDialog, not the androidx one used by the add
        // dialog, so the cast matches; the buttons are available only once the dialog is showing.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            // Listeners set on the buttons replace the framework's automatic dismiss, so a
            // rejected form stays on screen.
            positiveButton.setOnClickListener(new EditAutoClickListener(this, 0));
            negativeButton.setOnClickListener(new EditAutoClickListener(this, 1));
        }
    }

    /**
     * Same first-empty-field order as the add form: at most one error per press, after clearing
     * the errors from the previous press.
     */
    void onClickPositiveButton() {
        binding.wrapMarca.setError(null);
        binding.wrapModelo.setError(null);
        binding.wrapAnio.setError(null);
        binding.wrapColor.setError(null);
        binding.wrapOrigen.setError(null);
        binding.wrapPlaca.setError(null);

        String marca = binding.mMarca.getText().toString();
        String modelo = binding.mModelo.getText().toString();
        String anio = binding.mAnio.getText().toString();
        String color = binding.mColor.getText().toString();
        String origen = binding.mOrigen.getText().toString();
        String placa = binding.mPlaca.getText().toString();

        // Only zero-length text counts as empty; whitespace-only values pass and are written into
        // the car.
        if (TextUtils.isEmpty(marca))
            binding.wrapMarca.setError(getString(R.string.autos_error_invalid_marca));
        else if (TextUtils.isEmpty(modelo))
            binding.wrapModelo.setError(getString(R.string.autos_error_invalid_modelo));
        else if (TextUtils.isEmpty(anio))
            binding.wrapAnio.setError(getString(R.string.autos_error_invalid_anio));
        else if (TextUtils.isEmpty(color))
            binding.wrapColor.setError(getString(R.string.autos_error_invalid_color));
        else if (TextUtils.isEmpty(origen))
            binding.wrapOrigen.setError(getString(R.string.autos_error_invalid_origen));
        else if (TextUtils.isEmpty(placa))
            binding.wrapPlaca.setError(getString(R.string.autos_error_invalid_placa));
        else {
            // The car from the arguments is changed in place and then sent back; nothing is
            // written to it until every field is non-empty and the year parses as a number.
            Integer anioValue = AddAutoDialogFragment.parseAnio(binding.wrapAnio, anio);
            if (anioValue == null) {
                return;
            }
            auto.setMarca(marca);
            auto.setModelo(modelo);
            auto.setColor(color);
            auto.setOrigen(origen);
            auto.setPlaca(placa);
            // The year goes through setAno as the int from parseAnio, for example the text "2015"
            // stored as 2015.
            auto.setAno(anioValue);
            // A checked box maps to status B and an unchecked one to D, matching how the box is
            // filled in onCreateDialog.
            auto.setStatus(binding.swActivo.isChecked() ? Auto.Status.B : Auto.Status.D);

            Intent intent = new Intent();
            intent.putExtra("auto", auto);
            // The position read from the arguments is returned beside the changed car.
            intent.putExtra("position", position);
            // The result goes straight to the target fragment with result code 2, so the target
            // has to be set before this dialog is shown or this call fails.
            getTargetFragment().onActivityResult(getTargetRequestCode(), NO_POSITION + 2, intent);
            dismiss();
        }
    }

    void onClickNegativeButton() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must carry a Serializable car under "auto" and an int under "position"; if
        // no car is stored, auto stays null and filling the fields below throws.
        Bundle arguments = getArguments();
        auto = (Auto) arguments.getSerializable("auto");
        position = arguments.getInt("position");

        // Buttons start with null listeners, which leaves only the default dismiss until onShow
        // attaches the real handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.autos_editar_titulo))
                .setPositiveButton(getString(R.string.misc_actualizar), null)
                .setNegativeButton(getString(android.R.string.cancel), null);

        // Inflated with no parent, so the returned view is the layout's root, cast to
        // CoordinatorLayout for the binding.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_auto_view_edit, null);
        // id always names the view currently being looked up, so the exception at the end reports
        // the first one that is absent.
        int id = R.id.add_form;
        LinearLayout addForm = (LinearLayout) ViewBindings.findChildViewById(v, R.id.add_form);
        if (addForm != null) {
            id = R.id.mAnio;
            EditText mAnio = (EditText) ViewBindings.findChildViewById(v, R.id.mAnio);
            if (mAnio != null) {
                id = R.id.mColor;
                EditText mColor = (EditText) ViewBindings.findChildViewById(v, R.id.mColor);
                if (mColor != null) {
                    id = R.id.mMarca;
                    EditText mMarca = (EditText) ViewBindings.findChildViewById(v, R.id.mMarca);
                    if (mMarca != null) {
                        id = R.id.mModelo;
                        EditText mModelo = (EditText) ViewBindings.findChildViewById(v, R.id.mModelo);
                        if (mModelo != null) {
                            id = R.id.mOrigen;
                            EditText mOrigen = (EditText) ViewBindings.findChildViewById(v, R.id.mOrigen);
                            if (mOrigen != null) {
                                id = R.id.mPlaca;
                                EditText mPlaca = (EditText) ViewBindings.findChildViewById(v, R.id.mPlaca);
                                if (mPlaca != null) {
                                    id = R.id.swActivo;
                                    // Unlike the add layout, this one also needs the active
                                    // checkbox and the status text; a lookup that finds neither
                                    // fails like any other.
                                    CheckBox swActivo = (CheckBox) ViewBindings.findChildViewById(v, R.id.swActivo);
                                    if (swActivo != null) {
                                        id = R.id.txtStatus;
                                        TextView txtStatus = (TextView) ViewBindings.findChildViewById(v, R.id.txtStatus);
                                        if (txtStatus != null) {
                                            id = R.id.wrapAnio;
                                            TextInputLayout wrapAnio = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.wrapAnio);
                                            if (wrapAnio != null) {
                                                id = R.id.wrapColor;
                                                TextInputLayout wrapColor = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.wrapColor);
                                                if (wrapColor != null) {
                                                    id = R.id.wrapMarca;
                                                    TextInputLayout wrapMarca = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.wrapMarca);
                                                    if (wrapMarca != null) {
                                                        id = R.id.wrapModelo;
                                                        TextInputLayout wrapModelo = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.wrapModelo);
                                                        if (wrapModelo != null) {
                                                            id = R.id.wrapOrigen;
                                                            TextInputLayout wrapOrigen = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.wrapOrigen);
                                                            if (wrapOrigen != null) {
                                                                id = R.id.wrapPlaca;
                                                                TextInputLayout wrapPlaca = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.wrapPlaca);
                                                                if (wrapPlaca != null) {
                                                                    binding = new FragmentAutoViewEditBinding((CoordinatorLayout) v,
                                                                            addForm, mAnio, mColor, mMarca, mModelo, mOrigen, mPlaca,
                                                                            swActivo, txtStatus, wrapAnio, wrapColor, wrapMarca,
                                                                            wrapModelo, wrapOrigen, wrapPlaca);
                                                                    // The inflated view set here is the same object the
                                                                    // binding holds as its root.
                                                                    builder.setView(v);

                                                                    AlertDialog dialog = builder.create();
                                                                    // Registering this fragment makes onShow run when
                                                                    // the dialog appears, which is when its buttons can
                                                                    // be rewired.
                                                                    dialog.setOnShowListener(this);

                                                                    // Fields are filled after the binding exists and
                                                                    // before the dialog is returned, so the form opens
                                                                    // showing the car's current values.
                                                                    binding.mMarca.setText(auto.getMarca());
                                                                    binding.mModelo.setText(auto.getModelo());
                                                                    // The int year becomes text, for example 2015 as
                                                                    // "2015", which parseAnio turns back into a number
                                                                    // on submit.
                                                                    binding.mAnio.setText(String.valueOf(auto.getAno()));
                                                                    binding.mColor.setText(auto.getColor());
                                                                    binding.mOrigen.setText(auto.getOrigen());
                                                                    binding.mPlaca.setText(auto.getPlaca());
                                                                    // Only status B checks the box; any other status
                                                                    // shows it unchecked, and a later submit with the
                                                                    // box still unchecked stores D.
                                                                    binding.swActivo.setChecked(auto.getStatus() == Auto.Status.B);

                                                                    return dialog;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the stored id into
        // its full resource name for the message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
