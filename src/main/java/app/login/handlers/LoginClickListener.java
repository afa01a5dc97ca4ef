/*
 * One click handler shared by the login screen's controls, with mode picking the action: 0 checks
 * the username and password fields and sends the login request, 1 shows the forgot-details alert,
 * and any other value opens the password recovery page. The login path clears old errors, checks
 * both fields, locks the form and shows the progress dialog. It then builds a JSON body and queues
 * a request on the presenter's request queue, whose response and error listeners are bound to that
 * presenter.
 */
package app.login.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import errors.LoginErrorListener;

import java.util.Objects;
import java.util.regex.Pattern;

import requests.UploadRequestModel;

import org.json.JSONException;
import org.json.JSONObject;

import presenter.LoginPresenter;

import responses.LoginResponseListener;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.login.ui.LoginActivity;

import state.LoginState;

import utils.DateUtilsKt;
import network.MultipartRequestFactory;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 and 1 have their own branches, and every other value falls
     * through to the recovery-page branch.
     */
    public final int mode;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Errors are cleared first so that a message from an earlier attempt does not
                // linger once the field is fixed.
                LoginActivity activity = this.activity;
                ((TextInputLayout) activity.binding.startLayout).setError(null);
                ((TextInputLayout) activity.binding.endLayout).setError(null);
                String username = ((AutoCompleteTextView) activity.binding.suggestionInput).getText().toString();
                String password = ((EditText) activity.binding.searchField).getText().toString();
                boolean hasUsername = !TextUtils.isEmpty(username);
                // Checks run in order and stop at the first failure, so at most one error shows
                // per click: empty username, then empty password, then an invalid username, then
                // an invalid password.
                if (!hasUsername) {
                    ((AutoCompleteTextView) activity.binding.suggestionInput).setError(activity.getString(R.string.login_error_missing_username));
                } else if (TextUtils.isEmpty(password)) {
                    ((TextInputLayout) activity.binding.endLayout).setError(activity.getString(R.string.login_error_missing_password));
                } else {
                    // Flag 8 is Pattern.MULTILINE. Because matches() must cover the whole input
                    // and the character class has no line breaks, only ASCII letters and digits
                    // pass: "ana12" matches, while "ana_12" or "ana 12" does not.
                    boolean validUsername = Pattern.compile("^[A-Za-z\\d]+$", 8).matcher(username).matches();
                    if (!validUsername) {
                        ((AutoCompleteTextView) activity.binding.suggestionInput).setError(activity.getString(R.string.login_error_invalid_username));
                    } else {
                        boolean validPassword = Pattern.compile("^[A-Za-z\\d]+$", 8).matcher(password).matches();
                        if (!validPassword) {
                            ((TextInputLayout) activity.binding.endLayout).setError(activity.getString(R.string.login_error_invalid_password));
                        } else {
                            LoginState loginState = (LoginState) activity.loginState;
                            LoginView loginView = loginState.view;
                            // When the view is null the request is still sent, but the form is not
                            // disabled and no dialog is shown.
                            if (loginView != null) {
                                ((LoginActivity) loginView).setFormEnabled(false);
                                ((LoginActivity) loginState.view).progressDialog.show();
                            }
                            LoginPresenter loginPresenter = (LoginPresenter) loginState.presenter;
                            Objects.requireNonNull(loginPresenter);
                            // The presenter's preferences field is set here because it is read
                            // just below.
                            loginPresenter.preferences = App.getPreferences();
                            String errorMessage = App.instance.getResources().getString(R.string.login_error);
                            String deviceSerial = loginPresenter.preferences.getString(App.getDeviceSerialKey(), "");
                            String token = loginPresenter.preferences.getString(App.getTokenKey(), "");
                            String appVersion = DateUtilsKt.getVersionName(loginPresenter.context);
                            String osVersion = DateUtilsKt.getOsVersion();
                            // Without a stored device serial and token no request is built and the
                            // presenter gets the generic login error instead; by this point the
                            // form has already been disabled above.
                            if ((deviceSerial == null || deviceSerial.equals("")) || (token == null || token.equals(""))) {
                                loginPresenter.showError(0, errorMessage);
                                return;
                            }
                            String url = loginPresenter.baseUrl + "/mobile-back/usuarios/login";
                            JSONObject body = new JSONObject();
                            try {
                                body.put("usuario", username);
                                body.put("contrasena", password);
                                body.put("serieCel", deviceSerial);
                                body.put("token", token);
                                body.put("versionApp", appVersion);
                                body.put("versionOs", osVersion);
                                body.put("plataforma", 1);
                                body.put("lang", DateUtilsKt.acceptLanguage());
                            } catch (JSONException e) {
                                loginPresenter.showError(0, errorMessage);
                                return;
                            }
                            // The error listener gets the same generic message that is used for
                            // local failures, and the response listener also receives the entered
                            // username and password.
                            UploadRequestModel request = new MultipartRequestFactory().createRequest(null, 1, url, body, new LoginResponseListener(loginPresenter, username, password), new LoginErrorListener(loginPresenter, errorMessage));
                            loginPresenter.requestQueue.add(request);
                        }
                    }
                }
                return;
            case 1:
                Activity activity2 = this.activity;
                int requestCode = LoginActivity.REQUEST_CODE;
                // This path only shows a message; it makes no request and starts no screen.
                DateUtilsKt.showAlert(activity2, activity2.getString(R.string.app_name), activity2.getString(R.string.login_forgot_details_msg), 1);
                return;
            default:
                Activity activity3 = this.activity;
                int code = LoginActivity.REQUEST_CODE;
                Objects.requireNonNull(activity3);
                // The start of the recovery address is stored encoded and rebuilt here by XOR-ing
                // each of its 18 characters with a key character that cycles every four positions.
                char[] key = {'0', '0', '0', '0'};
                StringBuilder sb = new StringBuilder();
                // Decode the obfuscated prefix
                for (int i = 0; i < 18; i++) {
                    sb.append((char) ("#7%6ql~5.$$5.1\u007f%$.".charAt(i) ^ key[i % 4]));
                }
                // The ACTION_VIEW intent hands the assembled address to whichever installed app
                // handles it.
                activity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString() + "/seguser-finanzas/#/recover")));
                return;
        }
    }

    public LoginClickListener(LoginActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
