/*
 * A Volley success listener that ignores the response body and asks the MainActivity behind the
 * manager's view to reload with both flags true. Every kind value does the same.
 */
package app.accounts;

import db.Account;

import com.android.volley.Response;

import sigue.com.privada.main.MainActivity;

public final class ReloadCallback implements Response.Listener {

    public final AccountManager manager;
    public final int kind;

    public ReloadCallback(AccountManager m, Account acct, int idx) {
        this.kind = idx;
        this.manager = m;
    }

    @Override public final void onResponse(Object body) {
        switch (kind) {
            case 0: ((MainActivity) manager.view.target).reload(true, true); break;
            default: ((MainActivity) manager.view.target).reload(true, true); break;
        }
    }
}
