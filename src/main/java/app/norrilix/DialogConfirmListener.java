package app.norrilix;

import android.content.DialogInterface;

import solicitudes.SolicitudItem;

/**
 * Answers a neighbour request after confirmation: kind 0 sends 1 and any other kind sends 2. Both
 * mark the fragment as loading and show the refresh spinner first.
 */
public final class DialogConfirmListener
        implements DialogInterface.OnClickListener {

    public final NotificationsFragment fragment;
    public final SolicitudItem item;
    public final int kind;

    public DialogConfirmListener(NotificationsFragment fragment, SolicitudItem item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                fragment.isLoading = true;
                fragment.binding.swipeRefresh.setRefreshing(true);
                fragment.presenter.respondToRequest(item, 1);
                break;
            default:
                fragment.isLoading = true;
                fragment.binding.swipeRefresh.setRefreshing(true);
                fragment.presenter.respondToRequest(item, 2);
                break;
        }
    }
}
