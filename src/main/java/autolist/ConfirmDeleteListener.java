/*
 * Turns a confirmed deletion into an eliminarAuto call. The list controls are disabled and the
 * refresh is shown first, then the stored credentials are read, and the result goes to an
 * IndexedResultCallback that holds the row position.
 */
package autolist;

import android.content.DialogInterface;

import app.autos.AutoListFragment;
import app.autos.IndexedResultCallback;
import app.autos.RequestContext;
import sigue.com.privada.App;
import sigue.com.privada.api.models.Auto;

/** "Yes" of the delete-car question: sends the delete and reports it for the row's position. */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final AutoListFragment fragment;
    public final Auto auto;
    public final int position;

    public ConfirmDeleteListener(AutoListFragment fragment, Auto auto, int position) {
        this.fragment = fragment;
        this.auto = auto;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.disableControls();
        fragment.showRefreshing();
        RequestContext requestContext = fragment.presenter.model;
        // The preferences are reloaded into the request context before the reads. A missing
        // password or user key reads as null and is passed on that way, and the password argument
        // comes before the user.
        String string = (requestContext.preferences = App.getPreferences()).getString(App.getPasswordKey(), null);
        String string2 = requestContext.preferences.getString(App.getUserKey(), null);
        requestContext.api.eliminarAuto(string, string2, auto.getId_auto()).enqueue(new IndexedResultCallback(requestContext, position));
    }
}
