package app.accounts;

import android.content.SharedPreferences;
import android.util.Log;

import app.dispatch.TaskDispatcher;

import com.google.gson.Gson;

import db.Account;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logout.LogoutCallback;

import com.google.gson.reflect.TypeToken;

import utils.DateUtilsKt;
import network.MultipartRequestFactory;
import network.ServiceLocator;
import app.core.StringDecoder;

import org.json.JSONObject;

import com.android.volley.RequestQueue;

import qr.FraccionamientoIdReader;
import qr.ViviendaIdReader;

import requests.UploadRequestModel;

import sigue.com.privada.App;
import sigue.com.privada.R;

/**
 * The AccountManager class acts as a CONTROLLER to handle requests related to the
 * list of the users in the app and switch of the currently logged users.
 *
 */
public class AccountManager {

    /**
     * Reference to the MainActivity as the VIEW
     */
    public TaskDispatcher view;
    /**
     * Object to interact with app preferences
     */
    public SharedPreferences prefs;
    /**
     * Converter to read JSON variables into java variables and viceversa
     */
    public Gson gson;
    /**
     * Decoder for the encoded strings of the app
     */
    public StringDecoder httpClient;
    /**
     * Object to make requests to the backend
     */
    public RequestQueue requestQueue;
    /**
     * String used to build URLs to access the backend
     */
    public String baseUrl;

    /**
     * Constructor for the AccountManager.
     *
     * @param view Reference to the MainActivity.
     */
    public AccountManager(TaskDispatcher view) {
        this.view = view;
        prefs = App.getPreferences();
        gson = new Gson();
        httpClient = new StringDecoder();
        requestQueue = ServiceLocator.getInstance().requestQueue;
        // The base URL is stored encoded and decoded once here. Every request URL this manager
        // builds starts with it.
        baseUrl = httpClient.decode("#7%6ql~5.$$5.1\u007f%$.");
        prefs = App.getPreferences();

        // On first use there is no account list yet, so the session currently in preferences
        // becomes its only entry. Later runs keep the stored list untouched.
        String accounts = prefs.getString(App.accountsKey(), "");
        if (accounts.equals("")) {
            Log.d("DEBUG", "Creando lista de cuentas...");
            String userName = prefs.getString(App.getUserKey(), "");
            String housingToken = prefs.getString(App.getPasswordKey(), "");
            // Missing ids default to 0 and missing strings to "", so the first entry is built even
            // without a saved session.
            int housingId = prefs.getInt(App.housingIdKey(), 0);
            String housingName = prefs.getString(App.housingNameKey(), "");
            String fraccName = prefs.getString(App.housingDetailKey(), "");
            int fraccId = prefs.getInt(App.fraccionamientoIdKey(), 0);
            String fraccName2 = prefs.getString(App.fraccionamientoNameKey(), "");
            int[] datePrefs = DateUtilsKt.defaultDatePrefs();
            Account account = new Account(userName, housingToken, housingId, housingName, fraccName, fraccId, fraccName2, datePrefs);
            List<Account> list = new ArrayList<Account>();
            list.add(account);
            String json = gson.toJson(list);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(App.accountsKey(), json);
            // commit writes synchronously, so the list exists before logout or AccountSaver reads
            // it.
            editor.commit();
        }
    }

    /**
     * Sends a POST request to the backend to close the session of the current user.
     */
    public void logout() {
        String errorMessage;
        prefs = App.getPreferences();
        String userName = prefs.getString(App.getUserKey(), "");
        String housingToken = prefs.getString(App.getPasswordKey(), "");
        // Both ids are read as strings with 0 as the default and sent as they are.
        String housingId = ViviendaIdReader.read(prefs, 0);
        String fraccId = FraccionamientoIdReader.read(prefs, 0);
        String serieCel = prefs.getString(App.getDeviceSerialKey(), "");
        String token = prefs.getString(App.getTokenKey(), "");
        errorMessage = App.instance.getString(R.string.logout_error);
        String jsonAccounts = prefs.getString(App.accountsKey(), "");
        Type listType = new TypeToken<ArrayList<Account>>() {
        }.getType();
        // The stored accounts and the user name go to LogoutCallback, which handles the successful
        // response.
        List<Account> accounts = gson.fromJson(jsonAccounts, listType);

        String urlLogout = new StringBuilder()
                .append(baseUrl)
                .append("/mobile-back/usuarios/logout")
                .toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("idFraccionamiento", fraccId);
        params.put("idVivienda", housingId);
        params.put("usuario", userName);
        params.put("serieCel", serieCel);
        params.put("token", token);
        JSONObject jsonLogin = new JSONObject(params);
        // Method 1 is POST. Errors use kind 0, which shows an alert with the logout error text
        // when the error has no text of its own.
        UploadRequestModel jsonRequest = new MultipartRequestFactory().createRequest(
                prefs,
                1,
                urlLogout,
                jsonLogin,
                new LogoutCallback(this, accounts, userName),
                new ErrorMessageCallback(this, errorMessage, 0));
        requestQueue.add(jsonRequest);
    }

    /**
     * Stores the given account as the current session in the preferences.
     */
    public final void saveAccount(Account newAccount) {
        // Overwrites only the current-session keys. The stored account list, the device serial and
        // the token are not changed.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(App.getUserKey(), newAccount.user);
        editor.putString(App.getPasswordKey(), newAccount.password);
        editor.putInt(App.housingIdKey(), newAccount.housingId);
        editor.putString(App.housingNameKey(), newAccount.housingName);
        editor.putString(App.housingDetailKey(), newAccount.housingDetail);
        editor.putInt(App.fraccionamientoIdKey(), newAccount.fraccionamientoId);
        editor.putString(App.fraccionamientoNameKey(), newAccount.fraccionamientoName);
        // commit writes synchronously, so the next read of these keys sees the new session.
        editor.commit();
    }
}
