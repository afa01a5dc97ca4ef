/*
 * Runs when the server accepts a password change. The new password is committed to the session key
 * first. The JSON account list under accountsKey is then parsed with Gson, every entry whose user
 * equals idUsuario is updated, and the list is written back. The progress dialog is dismissed and
 * the toast shown only while the presenter still has a view.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.config2.ConfigFragment;
import app.config2.ConfigPresenter;
import app.config2.ConfigRepository;

import com.google.gson.reflect.TypeToken;

import db.Account;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallback;

import org.json.JSONObject;

import sigue.com.privada.App;
import sigue.com.privada.R;

/**
 * Handles an accepted password change: the new password replaces the stored one, in the session
 * and in the user's entry of the stored account list, and the user is told.
 */
public final class PasswordChangeListener implements ResponseCallback {

    public final ConfigRepository interactor;
    public final String newPassword;
    public final String idUsuario;

    public PasswordChangeListener(ConfigRepository interactor, String newPassword, String idUsuario) {
        this.interactor = interactor;
        this.newPassword = newPassword;
        this.idUsuario = idUsuario;
    }

    @Override
    public final void onResponse(JSONObject response) {
        SharedPreferences prefs = interactor.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(App.getPasswordKey(), newPassword);
        // This first commit saves the session password even when the account list is absent and
        // its update is skipped.
        editor.commit();
        // An empty or absent stored list parses to null with Gson, and the account update is then
        // skipped.
        List<Account> accounts = interactor.gson.fromJson(prefs.getString(App.accountsKey(), ""),
                new TypeToken<ArrayList<Account>>() {
                }.getType());
        if (accounts != null) {
            for (Account account : accounts) {
                // Every matching entry is updated, not just the first one.
                if (account.user.equals(idUsuario)) {
                    account.password = newPassword;
                }
            }
            editor.putString(App.accountsKey(), interactor.gson.toJson(accounts));
            editor.commit();
        }
        ConfigPresenter presenter = (ConfigPresenter) interactor.presenter;
        // With no view attached, the stored data is still updated, but no dialog is dismissed and
        // no toast is shown.
        if (presenter.view != null) {
            ((ConfigFragment) presenter.view).progressDialog.dismiss();
            Toast.makeText(App.getAppContext(), App.instance.getString(R.string.config_password_changed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
