/*
 * A Volley error listener that treats an HTTP 401 as an expired session. It tells the view the
 * account expired and then calls AccountManager.logout, which queues a new logout request. The
 * kind value decides what happens on any other failure. Kind 1 shows an alert with the
 * cuentas_cambio_error string on the MainActivity behind the view. Every other kind, including
 * negative values, ignores the failure, also when no network response exists.
 */
package app.accounts;

import android.app.Activity;
import android.app.AlertDialog;

import app.dispatch.TaskDispatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;

public final class LogoutErrorHandler implements Response.ErrorListener {

    public final AccountManager manager;
    public final int kind;

    public LogoutErrorHandler(AccountManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0:
                AccountManager accountManager1 = this.manager;
                NetworkResponse response1 = error.networkResponse;
                // networkResponse is null when no HTTP reply arrived, for example on a timeout, so
                // statusCode can only be read inside this check.
                if (response1 != null) {
                    int code = response1.statusCode;
                    if (code == 401) {
                        accountManager1.view.onAccountExpired();
                        // The view hears about the expired account before logout queues its
                        // request.
                        accountManager1.logout();
                    }
                }
                return;
            case 1:
                AccountManager accountManager2 = this.manager;
                NetworkResponse response2 = error.networkResponse;
                // Short-circuit && reads statusCode only when a response exists. A missing
                // response goes to the alert branch.
                if (response2 != null && response2.statusCode == 401) {
                    accountManager2.view.onAccountExpired();
                    accountManager2.logout();
                } else {
                    TaskDispatcher view = accountManager2.view;
                    String message = App.instance.getString(R.string.cuentas_cambio_error);
                    Activity activity = (MainActivity) view.target;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.misc_error));
                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                }
                return;
            default:
                AccountManager accountManager3 = this.manager;
                NetworkResponse response3 = error.networkResponse;
                // Kind 0 behaves the same way: only a 401 leads to action.
                if (response3 != null && response3.statusCode == 401) {
                    accountManager3.view.onAccountExpired();
                    accountManager3.logout();
                    return;
                }
                return;
        }
    }
}
