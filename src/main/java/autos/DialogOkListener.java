/*
 * Sends the fragment's activity back one step once the receipts alert is dismissed, however it is
 * closed.
 */
package autos;

import android.content.DialogInterface;

import app.ralnotec.RalnotecFragment;

/** Leaves the monthly receipts screen when its alert closes. */
public final class DialogOkListener implements DialogInterface.OnDismissListener {
    public final RalnotecFragment fragment;

    public DialogOkListener(RalnotecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // getActivity is null once the fragment is detached, so this needs the fragment to still
        // be attached.
        fragment.getActivity().onBackPressed();
    }
}
