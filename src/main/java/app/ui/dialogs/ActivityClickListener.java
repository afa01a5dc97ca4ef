/*
 * Dialog button handler for the main activity whose action is fixed by the index given at
 * construction: index 0 logs out the account held in the presenter's payload, and any other index
 * reloads the configuration.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import app.accounts.AccountManager;
import sigue.com.privada.main.MainActivity;

public final class ActivityClickListener implements DialogInterface.OnClickListener {
	public final int index;
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (index) {
            case 0:
                MainActivity act = activity;
                ((AccountManager) act.presenter.payload).logout();
                break;
            case 1:
                activity.refreshConfig();
                break;
            default:
                activity.refreshConfig();
                break;
        }
    }

    public ActivityClickListener(MainActivity activity_, int index_) {
        index = index_;
        activity = activity_;
    }
}
