package presenter;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StringDecoder;

import com.android.volley.RequestQueue;

import network.ServiceLocator;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.login.ui.LoginActivity;

import state.LoginState;

import utils.DateUtilsKt;

/**
 * Sends the login request of the login screen and shows its errors.
 */
public class LoginPresenter {
    public final LoginState state;
    public final Context context;
    public SharedPreferences preferences;
    public final RequestQueue requestQueue;
    public final String baseUrl;

    /**
     * Uses the shared preferences and the single Volley queue, so requests from here share the
     * app-wide queue.
     */
    public LoginPresenter(LoginState state, Context context) {
        this.state = state;
        this.context = context;
        preferences = App.getPreferences();
        requestQueue = ServiceLocator.getInstance().requestQueue;
        // The base URL is stored encoded, as in AccountManager.
        baseUrl = new StringDecoder().decode("#7%6ql~5.$$5.1\u007f%$.");
    }

    /**
     * Gives the form back to the user and shows the message in an alert.
     */
    public void showError(int kind, String message) {
        // The view is null once the screen is gone, and then nothing is shown.
        LoginActivity activity = (LoginActivity) state.view;
        if (activity != null) {
            // The form is enabled again and the progress dialog closed before the alert, so the
            // user can retry after dismissing it.
            activity.setFormEnabled(true);
            activity.progressDialog.dismiss();
            DateUtilsKt.showAlert(activity, activity.getString(R.string.misc_error), message, 1);
        }
    }
}
