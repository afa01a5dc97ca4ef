/*
 * Handles a successful response. It turns the "data" object into a Vivienda and builds an Account
 * from it, using the user name and device serial given at construction. It then appends that
 * Account to the JSON account list kept in preferences. Once the list is committed, it tells the
 * MainActivity behind the manager's view that an account was added. If reading "data" throws a
 * JSONException, the stored error message is shown through the view and nothing is saved.
 */
package app.accounts;

import android.content.SharedPreferences;

import db.Account;

import java.lang.reflect.Type;
import java.util.List;

import utils.DateUtilsKt;
import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.App;
import sigue.com.privada.main.MainActivity;

import vivienda.model.Vivienda;

public final class AccountSaver
        implements ResponseCallback {

    public final AccountManager manager;
    public final String userName;
    public final String deviceSerial;
    public final String errorMessage;

    public AccountSaver(AccountManager manager, String userName, String deviceSerial,
                        String errorMessage) {
        this.manager = manager;
        this.userName = userName;
        this.deviceSerial = deviceSerial;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void onResponse(JSONObject response) {
        AccountManager manager = this.manager;
        String userName = this.userName;
        String deviceSerial = this.deviceSerial;
        String errorMessage = this.errorMessage;
        try {
            Type type = new AccountTypeToken(manager).getType();
            Vivienda vivienda = (Vivienda) manager.gson.fromJson(
                    response.getJSONObject("data").toString(), type);
            int[] datePrefs = DateUtilsKt.defaultDatePrefs();
            int housingId = vivienda.idVivienda;
            String housingName = vivienda.direccion;
            // Housing detail is the main user's name, reached through usrPrincipal and
            // usuarioSeguser.
            String housingDetail = vivienda.usrPrincipal.usuarioSeguser.nombre;
            Vivienda.Fraccionamiento fraccionamiento = vivienda.fraccionamiento;
            int fraccId = fraccionamiento.idFraccionamiento;
            String fraccName = fraccionamiento.nombre;
            // deviceSerial takes the second position, the one AccountManager's constructor fills
            // from the password key.
            Account account = new Account(userName, deviceSerial, housingId,
                    housingName, housingDetail, fraccId, fraccName, datePrefs);
            String rawList = manager.prefs.getString(App.accountsKey(), "");
            Type listType = new AccountListTypeToken(manager).getType();
            // The AccountManager constructor writes a one-entry list under this key when it is
            // empty, so a list is expected here. The new account goes at the end, and a user
            // already in the list is added again.
            List accounts = (List) manager.gson.fromJson(rawList, listType);
            accounts.add(account);
            SharedPreferences.Editor editor = manager.prefs.edit();
            String json = manager.gson.toJson(accounts);
            editor.putString(App.accountsKey(), json);
            // commit writes synchronously, so the list is stored before onAccountAdded runs.
            editor.commit();
            ((MainActivity) manager.view.target).onAccountAdded();
        } catch (JSONException e) {
            manager.view.showErrorDialog(errorMessage);
        }
    }
}
