/*
 * Shows a request failure to the user. It uses the message passed to onError or, when that is
 * null, the fallback message given at construction. Kind 0 builds an alert dialog itself on the
 * MainActivity behind the manager's view, with the misc_error title and an OK button. Any other
 * kind passes the message to the view's showErrorDialog.
 */
package app.accounts;

import android.app.Activity;

import app.dispatch.TaskDispatcher;

import network.ErrorCallback;

import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;

public final class ErrorMessageCallback
        implements ErrorCallback {

    public final AccountManager manager;
    public final String fallbackMessage;
    public final int kind;

    public ErrorMessageCallback(AccountManager manager, String fallbackMessage, int kind) {
        this.kind = kind;    // 0: shows an alert here, otherwise the view shows the error
        this.manager = manager;
        this.fallbackMessage = fallbackMessage;
    }

    @Override
    public final void onError(String rawMessage) {
        switch (kind) {
            case 0:
                AccountManager manager = this.manager;
                String fallbackMessage = this.fallbackMessage;
                TaskDispatcher view = manager.view;
                // For example, when AccountManager.logout fails with a null message, the
                // logout_error text passed in as the fallback is shown.
                String message = rawMessage == null ? fallbackMessage : rawMessage;
                Activity activity = (MainActivity) view.target;
                android.app.AlertDialog.Builder builder =
                        new android.app.AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.misc_error));
                builder.setMessage(message);
                // A null listener lets the OK button simply close the dialog.
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                break;
            default:
                AccountManager self = this.manager;
                String fb = this.fallbackMessage;
                self.view.showErrorDialog(
                        rawMessage == null ? fb : rawMessage);
                break;
        }
    }
}
