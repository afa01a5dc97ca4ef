/*
 * Runs on a login reply that the server accepted. It maps the reply's "data" object to a Vivienda
 * with Gson and saves the credentials together with the dwelling and residential ids and names. It
 * then dismisses the progress dialog, opens MainActivity and finishes the login screen. If "data"
 * is missing or is not an object, the JSONException path calls showError with the login error
 * text, which re-enables the form.
 */
package responses;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import presenter.LoginPresenter;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.login.ui.LoginActivity;
import sigue.com.privada.main.MainActivity;

import vivienda.model.Vivienda;

/**
 * Stores the session of an accepted login, with the housing of the reply's data, and opens the
 * main screen.
 */
public final class LoginResponseListener implements ResponseCallback {
    public final LoginPresenter presenter;
    public final String userName;
    public final String password;

    public LoginResponseListener(LoginPresenter presenter, String userName, String password) {
        this.presenter = presenter;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // Gson parses the org.json object's text again, because the two libraries do not share
            // a tree type. getJSONObject throws JSONException when "data" is absent, which leads
            // to the catch below.
            Vivienda vivienda = new Gson().fromJson(response.getJSONObject("data").toString(), Vivienda.class);
            // The same keys, in the same order, as AccountManager.saveAccount.
            SharedPreferences.Editor editor = presenter.preferences.edit();
            editor.putString(App.getUserKey(), userName);
            editor.putString(App.getPasswordKey(), password);
            editor.putInt(App.housingIdKey(), vivienda.idVivienda);
            editor.putString(App.housingNameKey(), vivienda.direccion);
            editor.putString(App.housingDetailKey(), vivienda.usrPrincipal.usuarioSeguser.nombre);
            editor.putInt(App.fraccionamientoIdKey(), vivienda.fraccionamiento.idFraccionamiento);
            editor.putString(App.fraccionamientoNameKey(), vivienda.fraccionamiento.nombre);
            // commit writes synchronously, so the session values are stored before MainActivity
            // starts.
            editor.commit();
            // The cast assumes the state's view is still the LoginActivity that sent the request.
            LoginActivity activity = (LoginActivity) presenter.state.view;
            activity.progressDialog.dismiss();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } catch (JSONException e) {
            // showError ignores the kind argument and uses only the message.
            presenter.showError(0, App.instance.getString(R.string.login_error));
        }
    }
}
