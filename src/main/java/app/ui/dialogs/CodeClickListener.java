/*
 * Handles the two buttons of the access-code dialog, sharing the activity and the dialog's views.
 * Mode 0 fills the code field with a random four-digit code and opens the keyboard on it. Any
 * other mode validates the typed code, stores it in the loaded config and asks the server about
 * it; CodeExistsCallback then either reports the result or goes on to save the user.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.security.SecureRandom;
import java.util.Random;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.Config;
import sigue.com.privada.api.responses.CustomCallback;
import sigue.com.privada.main.MainActivity;
import app.store.CodeDialogViews;

public final class CodeClickListener implements View.OnClickListener {
    /**
     * 0 generates a code; any other value takes the save path in onClick.
     */
    public final int mode;
    public final MainActivity activity;
    public final CodeDialogViews dialogViews;

    @Override
    public final void onClick(View v) {
        switch (mode) {
                case 0: {
                    Activity main = this.activity;
                    CodeDialogViews views = this.dialogViews;

                    // nextInt(9000) yields 0 to 8999, so adding 1000 gives 1000 to 9999 and the
                    // code always has four digits; e.g. a draw of 0 gives 1000 and 8999 gives
                    // 9999.
                    Random rand = new SecureRandom();
                    int max = 9000;
                    int code = rand.nextInt(max) + 1000;
                    EditText edit = ((TextInputLayout) views.fourth).getEditText();
                    String strCode = String.valueOf(code);
                    edit.setText(strCode);
                    ((TextInputLayout) views.fourth).getEditText().requestFocus();
                    EditText editText = ((TextInputLayout) views.fourth).getEditText();
                    InputMethodManager m = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    m.showSoftInput(editText, 1);
                    // Four matches the generated code's length, so the cursor lands after its last
                    // digit.
                    int pos = 4;
                    ((TextInputLayout) views.fourth).getEditText().setSelection(pos);
                    return;
                }
            default: {
                MainActivity activity = this.activity;
                CodeDialogViews views2 = this.dialogViews;

                TextInputLayout layout = (TextInputLayout) views2.fourth;
                // The previous error is cleared first so a stale message does not stay visible
                // after a valid retry.
                layout.setError(null);
                ((TextInputLayout) views2.fourth).setErrorEnabled(false);
                EditText field = ((TextInputLayout) views2.fourth).getEditText();
                String strCode = field.getText().toString();
                // Empty text or a value below 1000 gets an inline error; e.g. "999" is rejected
                // and "1000" accepted. No upper bound is checked here.
                if (!strCode.isEmpty() && Integer.parseInt(strCode) >= 1000) {
                    int code = Integer.parseInt(strCode);

                    // Hide the keyboard
                    String str = "input_method";
                    View view = (TextInputLayout) views2.fourth;
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(str);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // The new code is written into the cached config before the request, so the
                    // user object that CodeExistsCallback later sends already carries it.
                    activity.config.getUsuario().getConfiguracion().setCodigoAcceso(code);
                    ConfigPresenter presenter = activity.configPresenter;
                    Config config = activity.config;
                    // Loading is switched off again by whichever ConfigPresenter handler the
                    // request chain ends in.
                    presenter.view.setLoading(true);
                    ConfigRepository repository = presenter.repository;
                    int codigoAcceso = config.getUsuario().getConfiguracion().getCodigoAcceso();
                    // Missing preference keys read as 0.
                    int privada = repository.prefs.getInt(App.fraccionamientoIdKey(), 0);
                    int domicilio = repository.prefs.getInt(App.housingIdKey(), 0);
                    repository.configApi.verificarCodigoQr(codigoAcceso, privada, domicilio)
                            .enqueue(new CustomCallback<>(new CodeExistsCallback(repository, codigoAcceso, config)));
                } else {
                    String error = activity.getString(R.string.cambiar_codigo_validacion_codigo_invalido);
                    ((TextInputLayout) views2.fourth).setError(error);
                }
                return;
            }
        }
    }

    public CodeClickListener(MainActivity activity_, CodeDialogViews views_, int mode_) {
        mode = mode_;
        activity = activity_;
        dialogViews = views_;
    }
}
