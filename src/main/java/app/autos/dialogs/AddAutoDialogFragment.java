/*
 * Shows a dialog with six text fields for a new car and, once they pass checking, hands the car to
 * the target fragment. onCreateDialog inflates the layout, looks up every required view, stores
 * them in the binding that the other methods share, and builds an AlertDialog whose buttons start
 * with no listener. When the dialog appears, onShow puts AddAutoClickListener instances on both
 * buttons, so a positive press runs onClickPositiveButton and the dialog closes only if that
 * method dismisses it. A valid form is packed into an Intent and passed by a direct call to the
 * target fragment's onActivityResult.
 */
package app.autos.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import sigue.com.privada.R;
import sigue.com.privada.api.models.Auto;

import app.ui.FragmentAutoViewAddBinding;

import androidx.fragment.app.DialogFragment;

public class AddAutoDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Base for the result code: 0 + 1 gives 1 for a new car, while EditAutoDialogFragment sends
     * its own base plus 2, which is 2.
     */
    public static final int NO_RESULT_CODE = 0;

    /**
     * Set only in onCreateDialog and read by onClickPositiveButton, so the click handlers depend
     * on the dialog having been created first.
     */
    public FragmentAutoViewAddBinding binding;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The dialog from onCreateDialog is an androidx AlertDialog, so this cast holds; getButton
        // returns the buttons only once the dialog is showing, which is why the wiring happens
        // here.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);

            // A listener set on the button itself replaces AlertDialog's own handler, which would
            // dismiss the dialog on any press; with it, a failed check leaves the form open.
            positiveButton.setOnClickListener(new AddAutoClickListener(this, 0));
            negativeButton.setOnClickListener(new AddAutoClickListener(this, 1));
        }
    }

    /**
     * The year typed in the add and edit forms, or null with the year error shown on wrap when the
     * text does not parse as a number.
     */
    static Integer parseAnio(TextInputLayout wrap, String anio) {
        // Integer.valueOf takes an optional sign and decimal digits within int range, so "2020"
        // gives 2020, "-5" gives -5, and "20a0", " 2020" or "99999999999" throw and reach the
        // catch.
        try {
            return Integer.valueOf(anio);
        } catch (NumberFormatException e) {
            wrap.setError(wrap.getContext().getString(R.string.autos_error_invalid_anio));
            return null;
        }
    }

    /**
     * Checks the fields in the fixed order marca, modelo, anio, color, origen, placa and flags
     * only the first empty one per press; with marca filled and both modelo and color empty, only
     * modelo gets an error.
     */
    void onClickPositiveButton() {
        // Messages from the previous press are cleared first, so a field fixed since then stops
        // showing its error.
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

        // TextUtils.isEmpty treats only zero-length text as empty, so a field holding just spaces
        // passes this check.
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
            // Year text that does not parse as a number shows the year error and the dialog stays
            // open. A new car gets id 0, status B and two empty strings.
            Integer anioValue = parseAnio(binding.wrapAnio, anio);
            if (anioValue == null) {
                return;
            }
            Auto auto = new Auto(0, marca, modelo, anioValue, color, origen, placa, Auto.Status.B, "", "");
            Intent intent = new Intent();
            // The key "auto" is the same one EditAutoDialogFragment reads from its arguments.
            intent.putExtra("auto", auto);
            // The result goes straight to the target fragment with result code 1, so the target
            // has to be set before this dialog is shown or this call fails.
            getTargetFragment().onActivityResult(getTargetRequestCode(), NO_RESULT_CODE + 1, intent);
            dismiss();
        }
    }

    void onClickNegativeButton() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, so the returned view is the layout's root, which is cast to
        // CoordinatorLayout for the binding.
        View v = getLayoutInflater().inflate(R.layout.fragment_auto_view_add, null, false);
        // id always names the view currently being looked up, so when a lookup returns null the
        // nested checks fall through with id pointing at the missing view.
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
                                                            // Reached only when all fourteen views were found;
                                                            // the binding keeps them for the click handlers and
                                                            // onShow.
                                                            binding = new FragmentAutoViewAddBinding((CoordinatorLayout) v, addForm,
                                                                    mAnio, mColor, mMarca, mModelo, mOrigen, mPlaca, wrapAnio,
                                                                    wrapColor, wrapMarca, wrapModelo, wrapOrigen, wrapPlaca);

                                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                                            builder.setView(binding.rootView);
                                                            builder.setTitle(getString(R.string.autos_nuevo_titulo));
                                                            // A null listener leaves the button with only
                                                            // AlertDialog's default dismiss until onShow swaps
                                                            // in the real handlers.
                                                            builder.setPositiveButton(getString(R.string.misc_agregar), null);
                                                            builder.setNegativeButton(getString(android.R.string.cancel), null);

                                                            Dialog dialog = builder.create();
                                                            // Registering this fragment means onShow runs when
                                                            // the dialog appears, the point at which its buttons
                                                            // can be fetched.
                                                            dialog.setOnShowListener(this);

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
        // Reached only after a failed lookup; getResourceName turns the stored id into its full
        // resource name for the exception message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
