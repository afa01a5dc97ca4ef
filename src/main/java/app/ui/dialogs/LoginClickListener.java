/*
 * Click handler with two modes chosen by the constructor. Mode 0 confirms a priority message:
 * unless its checkbox is ticked it only reveals a hint; otherwise it calls leerNotificacion with
 * the message's id, whose result reaches ConfigPresenter.onConfigSaved through OldApiCallback, and
 * closes the confirm dialog. Mode 1 validates the login form, stops at the first bad field,
 * rejects a user already among the saved accounts and queues a login request, whose result goes to
 * AccountSaver or ErrorMessageCallback.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.accounts.AccountManager;
import app.accounts.AccountSaver;
import app.accounts.ErrorMessageCallback;
import db.Account;
import forms.LoginFormViews;
import requests.UploadRequestModel;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.Config;
import sigue.com.privada.main.MainActivity;
import app.ui.ListItemBinding;
import utils.DateUtilsKt;
import network.MultipartRequestFactory;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 for the priority-message confirm and any other value for the login form; views and extra
     * hold different types in each mode and are cast in onClick.
     */
    public final int mode;
    public final MainActivity activity;
    public final Object views;
    public final Object extra;


    @Override
    public final void onClick(View v) {
        switch (mode) {
                case 0: {
                    MainActivity activity = this.activity;
                    ListItemBinding binding = (ListItemBinding) views;
                    Config.MensajePrioritario mensajePrioritario = (Config.MensajePrioritario) extra;

                    ConfigPresenter presenter;
                    // With the box unticked, the subtitle view is made visible and nothing is
                    // sent, so the confirm dialog stays open.
                    if (!((CheckBox) binding.secondary).isChecked()) {
                        TextView textChecar = (TextView) binding.subtitleView;
                        textChecar.setVisibility(View.VISIBLE);
                    } else {
                        presenter = activity.configPresenter;
                        // Loading is hidden again in onConfigSaved, which then reloads the
                        // messages.
                        presenter.view.showLoading();
                        ConfigRepository repository = presenter.repository;
                        // Stored user and password keys fall back to empty strings when they are
                        // missing.
                        String userKey = repository.prefs.getString(App.getUserKey(), "");
                        String user = userKey == null ? "" : userKey;
                        String sessionKey = repository.prefs.getString(App.getPasswordKey(), "");
                        String session = sessionKey != null ? sessionKey : "";
                        repository.sessionApi.leerNotificacion(user, session, mensajePrioritario.getIdNotif())
                                .enqueue(new OldApiCallback(repository));
                        // The dialog closes right after the request is queued, without waiting for
                        // its response; the checks skip a dialog that was never created or is
                        // already closed.
                        if (activity.confirmDialog != null && activity.confirmDialog.isShowing()) {
                            activity.confirmDialog.dismiss();
                        }
                    }
                    return;
                }
            default: {
                MainActivity activity2 = this.activity;
                LoginFormViews views2 = (LoginFormViews) views;
                AlertDialog dialog = (AlertDialog) extra;

                AutoCompleteTextView user = (AutoCompleteTextView) views2.userField;
                String strUser = user.getText().toString();
                AutoCompleteTextView password2 = (AutoCompleteTextView) views2.passwordField;
                String strPassword = password2.getText().toString();
                TextInputLayout userField = (TextInputLayout) views2.userLayout;
                // Old errors are cleared first, so only this attempt's error shows.
                userField.setError(null);
                TextInputLayout passwordField = (TextInputLayout) views2.passwordLayout;
                passwordField.setError(null);
                boolean error;
                // Checks run in the order empty user, empty password, user pattern, password
                // pattern, and only the first failure sets an error; e.g. an empty user with an
                // invalid password shows only the user error.
                if (TextUtils.isEmpty(strUser)) {
                    TextInputLayout field = (TextInputLayout) views2.userLayout;
                    String message = activity2.getString(R.string.login_error_missing_username);
                    field.setError(message);
                    error = true;
                } else {
                    if (TextUtils.isEmpty(strPassword)) {
                        TextInputLayout passLayout = (TextInputLayout) views2.passwordLayout;
                        String message = activity2.getString(R.string.login_error_missing_password);
                        passLayout.setError(message);
                        error = true;
                    } else {
                        // Flag 8 is Pattern.MULTILINE; matches() still requires the whole text to
                        // be ASCII letters and digits, so "abc123" passes while "ab c", "ab_c" or
                        // an accented letter fails.
                        Pattern usernamePattern = Pattern.compile("^[A-Za-z\\d]+$", 8);
                        Matcher matcher = usernamePattern.matcher(strUser);
                        if (!matcher.matches()) {
                            TextInputLayout userLayout = (TextInputLayout) views2.userLayout;
                            String message = activity2.getString(R.string.login_error_invalid_username);
                            userLayout.setError(message);
                            error = true;
                        } else {
                            Pattern passwordPattern = Pattern.compile("^[A-Za-z\\d]+$", 8);
                            Matcher passMatcher = passwordPattern.matcher(strPassword);
                            if (!passMatcher.matches()) {
                                TextInputLayout passLayout = (TextInputLayout) views2.passwordLayout;
                                String message = activity2.getString(R.string.login_error_invalid_password);
                                passLayout.setError(message);
                                error = true;
                            } else {
                                error = false;
                            }
                        }
                    }
                }
                if (!error) {
                    // The form closes before the request is sent, so later problems appear through
                    // presenter.view dialogs and not as inline field errors.
                    dialog.dismiss();
                    AccountManager presenter = (AccountManager) activity2.presenter.payload;
                    String loginError = App.instance.getString(R.string.login_error);
                    String serieCel = presenter.prefs.getString(App.getDeviceSerialKey(), "");
                    String token = presenter.prefs.getString(App.getTokenKey(), "");
                    String versionApp = DateUtilsKt.getVersionName(App.getAppContext());
                    String versionOs = DateUtilsKt.getOsVersion();
                    // Login endpoint under the account manager's base URL.
                    String url = presenter.baseUrl + "/mobile-back/usuarios/login";

                    if (strUser.equals("")) {
                        presenter.view.showErrorDialog(App.instance.getString(R.string.cuentas_username_error_missing));
                        return;
                    }
                    if (strPassword.equals("")) {
                        presenter.view.showErrorDialog(App.instance.getString(R.string.cuentas_password_error_missing));
                        return;
                    }

                    // Reject a username that is already stored as an account
                    String cuentasJson = presenter.prefs.getString(App.accountsKey(), "");
                    Account[] cuentas = presenter.gson.fromJson(cuentasJson, Account[].class);
                    for (Account cuenta : cuentas) {
                        if (cuenta.user.equals(strUser)) {
                            presenter.view.showErrorDialog(App.instance.getString(R.string.cuentas_username_error_existing));
                            return;
                        }
                    }

                    // Request body fields; the device serial and the token come from preferences
                    // and may be empty strings.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("usuario", strUser);
                        object.put("contrasena", strPassword);
                        object.put("serieCel", serieCel);
                        object.put("token", token);
                        object.put("versionApp", versionApp);
                        object.put("versionOs", versionOs);
                        object.put("plataforma", 1);
                        object.put("lang", DateUtilsKt.acceptLanguage());
                    } catch (JSONException e) {
                        presenter.view.showErrorDialog(App.instance.getString(R.string.login_error));
                    }
                    // AccountSaver gets the typed credentials for the success path, and both
                    // callbacks get the same login error text.
                    UploadRequestModel request = new MultipartRequestFactory().createRequest(null, 1, url, object,
                            new AccountSaver(presenter, strUser, strPassword, loginError),
                            new ErrorMessageCallback(presenter, loginError, 1));
                    presenter.requestQueue.add(request);
                }
                return;
            }
        }
    }

    /**
     * Mode 0: binding supplies the checkbox and hint views, and msg supplies the notification id.
     */
    public LoginClickListener(MainActivity activity_, ListItemBinding binding_, Config.MensajePrioritario msg) {
        mode = 0;
        activity = activity_;
        views = binding_;
        extra = msg;
    }

    /**
     * Mode 1: views holds the form fields, and dialog_ is closed once the input is valid.
     */
    public LoginClickListener(MainActivity activity_, LoginFormViews views_, AlertDialog dialog_) {
        mode = 1;
        activity = activity_;
        views = views_;
        extra = dialog_;
    }
}
