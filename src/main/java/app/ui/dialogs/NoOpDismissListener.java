/*
 * Dismiss listener that does nothing, shared through the single INSTANCE so callers need no new
 * object.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface d) {
        // Nothing to do on dismiss.
    }
}
