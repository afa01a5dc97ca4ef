/*
 * Confirms a response to a pending request. Each kind marks the fragment as loading, starts the
 * swipe-refresh spinner and passes the item to the presenter's respondToRequest. Kind 0 sends 1,
 * and any other kind sends 2.
 */
package app.norrilix;

import android.content.DialogInterface;

import app.vecinos.models.PendingRequest;

public final class DialogConfirmListener
        implements DialogInterface.OnClickListener {

    public final NotificationsFragment fragment;
    public final PendingRequest item;
    public final int kind;

    public DialogConfirmListener(NotificationsFragment fragment, PendingRequest item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.isLoading = true;
                // The spinner is started before the call, so it is already showing while the
                // presenter handles the item.
                fragment.binding.swipeRefreshLayout.setRefreshing(true);
                fragment.presenter.respondToRequest(item, 1);
                break;
            default:
                fragment.isLoading = true;
                fragment.binding.swipeRefreshLayout.setRefreshing(true);
                fragment.presenter.respondToRequest(item, 2);
                break;
        }
    }
}
