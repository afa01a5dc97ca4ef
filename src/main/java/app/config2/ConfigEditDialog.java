/*
 * Shows an edit dialog for one user setting, chosen by the integer "editar" argument: 1 name
 * fields, 2 gender, 3 email, 4 four-digit access code, 5 password change, 6 notification language.
 * onCreateDialog inflates that mode's layout, builds its binding and fills it from the serialized
 * Config argument. onShow then takes over the positive button, so a failed check keeps the dialog
 * open. A valid save goes to the target fragment's onActivityResult with result code 1, and the
 * target request code decides whether it carries the edited Config or the current and new
 * passwords. The text watchers carry gender and language choices through to the save step.
 */
package app.config2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.ui.AddResidenteBinding;
import app.ui.EditTextBinding;
import app.ui.SpinnerBinding;

import androidx.viewbinding.ViewBindings;

import pair.LabeledPair;
import pair.Pair;

import java.util.ArrayList;
import java.util.List;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.configuracion.model.Config;

import androidx.fragment.app.DialogFragment;
import app.ui.CodeInputBinding;

public class ConfigEditDialog extends DialogFragment implements DialogInterface.OnShowListener {


    public ArrayAdapter<Pair> genderAdapter;
    public List<Pair> genderOptions;
    /**
     * GenderTextWatcher replaces this whenever the spinner text equals one of the two option
     * labels. Its key is what mode 2 saves.
     */
    public Pair selectedGender;
    public ArrayAdapter<LabeledPair> languageAdapter;
    public List<LabeledPair> languageOptions;
    /**
     * LanguageTextWatcher replaces this with the matching option. Its key is what mode 6 saves.
     */
    public LabeledPair selectedLanguage;
    public MaterialBetterSpinner genderSpinner;
    /**
     * Deserialized from the "config" argument and edited in place. When the request code is 1,
     * this same object is returned on save.
     */
    public Config config;
    /**
     * Read with getInt, so a missing "editar" gives 0, which matches no mode and reaches
     * dismiss().
     */
    public Integer editMode;
    /**
     * Only the binding for the current mode is created; the others stay null.
     */
    public SpinnerBinding langBinding;
    public AddResidenteBinding nameBinding;
    public SpinnerBinding genderBinding;
    public EditTextBinding emailBinding;
    public CodeInputBinding codeBinding;
    public AddResidenteBinding passwordBinding;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = null;
        // The arguments are dereferenced directly and must hold "config", "editar" and "titulo".
        config = (Config) getArguments().getSerializable("config");
        editMode = getArguments().getInt("editar");
        String mTitulo = getArguments().getString("titulo");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mTitulo);
        // A null listener still creates the button. The real handler is set in onShow, because a
        // listener passed here would let AlertDialog dismiss after every click, even when
        // validation fails.
        builder.setPositiveButton(getString(R.string.misc_guardar), null);
        builder.setNegativeButton(android.R.string.cancel, null);
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Modes 1–3, 5 and 6 expect a CoordinatorLayout root and mode 4 a LinearLayout root,
        // matching the casts passed to each binding.
        if (editMode == 1) {
            view = inflater.inflate(R.layout.fragment_config_nombre, null);
            // requireView throws when an ID is missing, so a layout without one of these views
            // fails here rather than at first use.
            LinearLayout addForm = (LinearLayout) requireView(view, R.id.add_form);
            EditText mMaterno = (EditText) requireView(view, R.id.mMaterno);
            EditText mNombre = (EditText) requireView(view, R.id.mNombre);
            EditText mPaterno = (EditText) requireView(view, R.id.mPaterno);
            TextInputLayout wrapMaterno = (TextInputLayout) requireView(view, R.id.wrapMaterno);
            TextInputLayout wrapNombre = (TextInputLayout) requireView(view, R.id.wrapNombre);
            TextInputLayout wrapPaterno = (TextInputLayout) requireView(view, R.id.wrapPaterno);
            // the last argument selects the name layout of the shared binding class
            nameBinding = new AddResidenteBinding((CoordinatorLayout) view, addForm, mMaterno, mNombre, mPaterno,
                    wrapMaterno, wrapNombre, wrapPaterno, 0);
        } else if (editMode == 2) {
            view = inflater.inflate(R.layout.fragment_config_genero, null);
            MaterialBetterSpinner genero = (MaterialBetterSpinner) requireView(view, R.id.genero);
            genderBinding = new SpinnerBinding((CoordinatorLayout) view, genero, 0);
        } else if (editMode == 3) {
            view = inflater.inflate(R.layout.fragment_config_correo, null);
            EditText mEmail = (EditText) requireView(view, R.id.mEmail);
            TextInputLayout wrapEmail = (TextInputLayout) requireView(view, R.id.wrapEmail);
            emailBinding = new EditTextBinding((CoordinatorLayout) view, mEmail, wrapEmail, 0);
        } else if (editMode == 4) {
            view = inflater.inflate(R.layout.fragment_config_codigo, null);
            EditText editCodigoAcceso = (EditText) requireView(view, R.id.editCodigoAcceso);
            TextInputLayout wrapConfigCodacceso = (TextInputLayout) requireView(view, R.id.wrapConfigCodacceso);
            codeBinding = new CodeInputBinding((LinearLayout) view, editCodigoAcceso, wrapConfigCodacceso);
        }else if (editMode == 5) {
            view = inflater.inflate(R.layout.fragment_config_pass, null);
            LinearLayout addForm = (LinearLayout) requireView(view, R.id.add_form);
            EditText newpass = (EditText) requireView(view, R.id.newpass);
            EditText newrpass = (EditText) requireView(view, R.id.newrpass);
            EditText oldpass = (EditText) requireView(view, R.id.oldpass);
            TextInputLayout wrapNewPass = (TextInputLayout) requireView(view, R.id.wrapNewPass);
            TextInputLayout wrapNewRPass = (TextInputLayout) requireView(view, R.id.wrapNewRPass);
            TextInputLayout wrapOldPass = (TextInputLayout) requireView(view, R.id.wrapOldPass);
            // the last argument selects the password layout of the shared binding class
            passwordBinding = new AddResidenteBinding((CoordinatorLayout) view, addForm, newpass, newrpass, oldpass,
                    wrapNewPass, wrapNewRPass, wrapOldPass, 1);
        }else if (editMode == 6) {
            view = inflater.inflate(R.layout.fragment_config_idioma_notifs, null);
            MaterialBetterSpinner idiomas = (MaterialBetterSpinner) requireView(view, R.id.idiomas);
            langBinding = new SpinnerBinding((CoordinatorLayout) view, idiomas, 1);
        } else  dismiss();


        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // The dialog's buttons can be fetched only once it is shown, so onShow is where their
        // handlers are replaced.
        dialog.setOnShowListener(this);

        if (editMode == 1) {
            // Constructor positions map to firstEdit, secondEdit and thirdEdit, so mNombre is
            // secondEdit, mPaterno is thirdEdit and mMaterno is firstEdit. onShow reads them back
            // with the same mapping.
            nameBinding.secondEdit.setText(config.getUsuario().getNombre());
            nameBinding.thirdEdit.setText(config.getUsuario().getPaterno());
            nameBinding.firstEdit.setText(config.getUsuario().getMaterno());
        } else if (editMode == 2) {
            genderSpinner=genderBinding.spinner;
            genderOptions=new ArrayList<Pair>() ;
            genderOptions.add(new Pair("M",getString(R.string.misc_genero_masculino )));
            genderOptions.add(new Pair("F",getString(R.string.misc_genero_femenino )));
            genderAdapter = new ArrayAdapter<Pair>(App.getAppContext(), R.layout.spinner_item, genderOptions);
            genderAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            genderSpinner.setAdapter(genderAdapter);
            genderSpinner.addTextChangedListener(new GenderTextWatcher(this));
            selectedGender =new Pair();
            // Any stored value other than "M" shows as the F option.
            if(config.getUsuario().getSexo().equals("M")){
                selectedGender.key="M";
                selectedGender.label=getString(R.string.misc_genero_masculino);
            }else{
                selectedGender.key="F";
                selectedGender.label=getString(R.string.misc_genero_femenino);
            }
            // getPosition finds selectedGender in the adapter by equality. setText then fires
            // GenderTextWatcher, which swaps selectedGender for the matching list entry.
            Pair itemPos = genderAdapter.getItem(genderAdapter.getPosition(selectedGender));
            genderSpinner.setText(itemPos.label);

        } else if (editMode == 3) {
            emailBinding.inputField.setText(config.getUsuario().getCorreo());
        } else if (editMode == 4) {
            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource ID.
            codeBinding.editText.setText(String.valueOf(config.getUsuario().getConfiguracion().getCodigoAcceso()));
        }else if (editMode == 6) {
            languageOptions=new ArrayList<LabeledPair>();
            languageOptions.add(new LabeledPair("en","English"));
            languageOptions.add(new LabeledPair("es","Espa\u00f1ol"));
            languageAdapter = new ArrayAdapter<LabeledPair>(App.getAppContext(), R.layout.spinner_item, languageOptions);
            languageAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            langBinding.spinner.setAdapter(languageAdapter);
            langBinding.spinner.addTextChangedListener(new LanguageTextWatcher(this));
            selectedLanguage =new LabeledPair();
            // Only "en" selects English; any other stored value shows Spanish.
            if(config.getUsuario().getConfiguracion().getNotifLanguage().equals("en")){
                selectedLanguage.key="en";
                selectedLanguage.label="English";
            }else{
                selectedLanguage.key="es";
                selectedLanguage.label="Espa\u00f1ol";
            }

            // Setting the text fires LanguageTextWatcher, which replaces selectedLanguage with the
            // matching languageOptions entry.
            langBinding.spinner.setText(selectedLanguage.label);

        }
        return dialog;
    }

    // Finds a required child view and fails with the missing view's resource name.
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getDialog() returns the AlertDialog built in onCreateDialog; the null check covers a
        // fragment without a dialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // Replacing the button's OnClickListener skips AlertDialog's automatic dismiss, so
            // dismiss() runs only when valid is still true after the mode's checks.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean valid=true;
                    // ConfigRowClickListener uses request code 1 for every mode except the
                    // password mode, which uses 2. The code picks the result payload at the end.
                    int request=getTargetRequestCode();
                    if (editMode.equals(1)) {
                        // Clears wrapper errors before this attempt's checks.
                        nameBinding.secondWrap.setError(null);
                        nameBinding.thirdWrap.setError(null);
                        nameBinding.firstWrap.setError(null);
                        String nombre = nameBinding.secondEdit.getText().toString();
                        String paterno = nameBinding.thirdEdit.getText().toString();
                        String materno = nameBinding.firstEdit.getText().toString();
                        // The given name needs at least three characters: "Al" fails here, and the
                        // surname check is skipped because the branches are exclusive.
                        if (TextUtils.isEmpty(nombre)||nombre.length()<3) {
                            nameBinding.secondEdit.setError(getString(R.string.config_nombre_error_invalid));
                            valid = false;
                        } else if ((TextUtils.isEmpty(paterno) || paterno.length() == 0) && (TextUtils.isEmpty(materno) || materno.length() == 0)) {
                            valid = false;
                            nameBinding.thirdEdit.setError(getString(R.string.config_paterno_error_missing));
                        } else {
                            // Values are written only when both checks pass, so a rejected attempt
                            // leaves config unchanged.
                            config.getUsuario().setNombre(nombre);
                            config.getUsuario().setPaterno(paterno);
                            config.getUsuario().setMaterno(materno);
                        }
                    } else if (editMode == 2) {
                        // Gender has no validation: the key that selectedGender last held is
                        // saved.
                        config.getUsuario().setSexo(selectedGender.key);
                    } else if (editMode == 3) {
                        String correo = emailBinding.inputField.getText().toString();
                        if (!TextUtils.isEmpty(correo) && !Patterns.EMAIL_ADDRESS.matcher(correo).matches()) {
                            valid = false;
                            emailBinding.inputField.setError(getString(R.string.config_email_error_invalid));
                        } else {
                            config.getUsuario().setCorreo(correo);
                        }
                    } else if (editMode == 4) {
                        String cod = codeBinding.editText.getText().toString();
                        // Starts at 1 so that an empty field also counts as below 1000. parseInt
                        // runs only on non-empty text.
                        int codAcceso = 1;
                        if (!TextUtils.isEmpty(cod)) {
                            codAcceso = Integer.parseInt(cod);
                        }
                        // The code needs exactly four characters that parse to at least 1000:
                        // "0999" parses to 999 and is rejected, while "1000" and "9999" pass.
                        if (TextUtils.isEmpty(cod) || cod.length() != 4 || codAcceso < 1000) {
                           valid = false;
                            showToast( getString(R.string.config_error_invalid_cod));
                        } else {
                            config.getUsuario().getConfiguracion().setCodigoAcceso(codAcceso);
                        }
                    }   else if (editMode == 5) {
                        // Stored password from preferences, or empty if none is saved. It is
                        // compared with the typed old password last.
                        String currentPassword= App.getPreferences().getString(App.getPasswordKey(),"");
                        // Here firstEdit is newpass, secondEdit is newrpass and thirdEdit is
                        // oldpass, following the constructor argument order.
                        String oldPassword=passwordBinding.thirdEdit.getText().toString();
                        String newPassword=passwordBinding.firstEdit.getText().toString();
                        String rnewPassword=passwordBinding.secondEdit.getText().toString();

                        // Missing-field checks set a field error and keep going, so several empty
                        // fields are flagged in one attempt.
                        if (oldPassword.equals("")) {
                            valid = false;
                            passwordBinding.thirdEdit.setError(getString(R.string.config_password_error_missing));
                        }
                        if (newPassword.equals("")) {
                            valid = false;
                            passwordBinding.firstEdit.setError(getString(R.string.config_new_password_error_missing));
                        }

                        // Content rules run only when old and new are both filled. They run in
                        // order and stop at the first failure, so only one toast shows. For
                        // example, a 7-character new password stops at the length rule.
                        if (valid) {
                            if (newPassword.length() < 8 || newPassword.length() > 20) {
                                valid = false;
                                showToast( getString(R.string.config_new_password_error_length));
                            } else if (!RegexUtils.matchesRegex("^[A-Za-z\\d]+$", 8, newPassword)) {
                                valid = false;
                                showToast( getString(R.string.config_new_password_error_invalid1));
                            } else if (!RegexUtils.matchesRegex(".*\\d.*", 8, newPassword)) {
                                valid = false;
                                showToast( getString(R.string.config_new_password_error_invalid2));
                            } else if (!RegexUtils.matchesRegex("\\d*[A-Za-z]+\\d*", 8, newPassword)) {
                                valid = false;
                                showToast(getString(R.string.config_new_password_error_invalid3));
                            }
                        }
                        // The repeat field is checked even after a rule failure, so its missing
                        // error can appear alongside a toast.
                        if (rnewPassword.equals("")) {
                            valid = false;
                            passwordBinding.secondEdit.setError(getString(R.string.config_new_rpassword_error_missing));
                        }
                        // A mismatch is reported only when every earlier check passed.
                        if (valid && !newPassword.equals(rnewPassword)) {
                            valid = false;
                            showToast( getString(R.string.config_new_rpassword_error_missmatch));
                        }

                         // The typed old password is compared with the stored one last, so a wrong
                         // old password is reported only once the new password is acceptable and
                         // confirmed.
                         if (valid&&!oldPassword.equals(currentPassword)) {
                            valid = false;
                            showToast( getString(R.string.config_password_error_wrong));
                        }


                    } else if (editMode == 6) {
                        config.getUsuario().getConfiguracion().setNotifLanguage(selectedLanguage.key);
                    }
                    if (valid) {
                        Intent intent = new Intent();
                        // Request code 1 returns the whole edited Config. Any other code returns
                        // the stored password and the new one, without the Config.
                        if (request == 1) {
                            intent.putExtra("config", config);
                        } else {
                            // In the password mode, this stored value has already been matched
                            // against the typed old password.
                            intent.putExtra("currentpass", App.getPreferences().getString(App.getPasswordKey(),""));
                            intent.putExtra("newpass", passwordBinding.firstEdit.getText().toString());
                        }
                        // Result code 1 is passed directly to the target fragment set by the
                        // caller, and the dialog closes only after that call returns.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, intent);
                        dismiss();
                    }
                }
            });
            // Cancel closes the dialog without calling onActivityResult.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }


    /**
     * Uses the application context and a short duration, for errors that are not tied to a single
     * field.
     */
    public final void showToast(String message) {
        Toast toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }


}
