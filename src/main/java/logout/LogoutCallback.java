package logout;

import android.content.Intent;
import android.content.SharedPreferences;

import app.accounts.AccountManager;

import db.Account;

import java.util.List;

import network.ResponseCallback;

import org.json.JSONObject;

import sigue.com.privada.App;
import sigue.com.privada.login.ui.LoginActivity;
import sigue.com.privada.main.MainActivity;

/**
 * Handles a closed session: the user leaves the stored account list; the next stored account
 * becomes the session, or with none left the session is cleared and the login screen opens.
 */
public final class LogoutCallback implements ResponseCallback {

    public final AccountManager manager;
    public final List<Account> accounts;
    public final String userName;

    public LogoutCallback(AccountManager manager, List<Account> accounts, String userName) {
        this.manager = manager;
        this.accounts = accounts;
        this.userName = userName;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Removes only the first account whose user equals userName; with no match the list is
        // left unchanged.
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).user.equals(userName)) {
                accounts.remove(i);
                break;
            }
        }
        // manager.view.target must be a MainActivity, or this cast throws.
        MainActivity activity = (MainActivity) manager.view.target;
        SharedPreferences.Editor editor = manager.prefs.edit();
        if (!accounts.isEmpty()) {
            // The shortened list is committed before saveAccount, which makes the first remaining
            // account the session.
            editor.putString(App.accountsKey(), manager.gson.toJson(accounts));
            editor.commit();
            manager.saveAccount(accounts.get(0));
            activity.reload(true, true);
        } else {
            // The next login seeds a new list from its own session (AccountManager).
            editor.remove(App.accountsKey());
            // Every session key goes, so the login screen finds nothing from the closed session.
            editor.remove(App.getUserKey());
            editor.remove(App.getPasswordKey());
            editor.remove(App.housingIdKey());
            editor.remove(App.housingNameKey());
            editor.remove(App.housingDetailKey());
            editor.remove(App.fraccionamientoIdKey());
            editor.remove(App.fraccionamientoNameKey());
            editor.commit();
            // finish() follows the start, so Back does not return to the main screen.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
