/*
 * Coordinates the auto list screen. It reads stored credentials, enqueues requests on the API held
 * by its RequestContext, and turns each callback result into updates of the AutoListFragment it
 * was built with. Every handler first clears the busy state (spinner, progress dialog or disabled
 * controls), then either reports the error or updates the adapter's items and notifies the
 * adapter. view is cast to AutoListFragment throughout, so another AutosView implementation would
 * fail those casts.
 */
package app.autos;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.Auto;

import autos.AutoAdapter;
import utils.DateUtilsKt;

public class AutoPresenter {
    public AutosView view;
    public RequestContext model;

    /**
     * Disables controls and shows the spinner, then fetches the list with the stored password and
     * user; AutoListCallback hands the result to onAutosLoaded.
     */
    public void loadAutos() {
        AutosView autosView = this.view;
        if (autosView != null) {
            ((AutoListFragment) autosView).disableControls();
            ((AutoListFragment) this.view).showRefreshing();
        }
        RequestContext requestContext = this.model;
        String string = (requestContext.preferences = App.getPreferences()).getString(App.getPasswordKey(), null);
        String string2 = requestContext.preferences.getString(App.getUserKey(), null);
        requestContext.api.getAutos(string, string2).enqueue(new AutoListCallback(requestContext));
    }

    /**
     * Result of an add request: a failure shows the message as a toast, and a success reloads the
     * whole list from the server instead of inserting the row locally.
     */
    public void onStatusResult(boolean z, String str) {
        ((AutoListFragment) this.view).hideRefreshing();
        ((AutoListFragment) this.view).enableControls();
        if (!z) {
            ((AutoListFragment) this.view).showToast(str);
        } else {
            ((AutoListFragment) this.view).presenter.loadAutos();
        }
    }

    /**
     * On success, removes row i and rebinds the rows after it. For example, with 5 rows and i = 1,
     * 4 rows remain and notifyItemRangeChanged(1, 4) refreshes the shifted positions.
     */
    public void onDeleteResult(int i, boolean z, String str) {
        ((AutoListFragment) this.view).hideRefreshing();
        ((AutoListFragment) this.view).enableControls();
        if (!z) {
            ((AutoListFragment) this.view).showToast(str);
        } else {
            AutoAdapter autoAdapter = ((AutoListFragment) this.view).adapter;
            autoAdapter.items.remove(i);
            autoAdapter.notifyItemRemoved(i);
            int size = autoAdapter.items.size();
            autoAdapter.notifyItemRangeChanged(i, size);
        }
    }

    /**
     * Clears both busy indicators, because a load can follow either the swipe spinner or the
     * progress dialog.
     */
    public void onAutosLoaded(List<Auto> list, boolean z, String str) {
        ((AutoListFragment) this.view).hideRefreshing();
        ((AutoListFragment) this.view).progressDialog.dismiss();
        ((AutoListFragment) this.view).enableControls();
        if (!z) {
            AutoListFragment autoListFragment = (AutoListFragment) this.view;
            // The error dialog needs the fragment's context, so a fragment no longer added shows
            // nothing. The error dialog uses fixed resource text, and str is not read here.
            if (!autoListFragment.isAdded()) {
                return;
            }
            new AlertDialog.Builder(autoListFragment.getContext()).setTitle(autoListFragment.getString(R.string.misc_error))
                    .setMessage(autoListFragment.getString(R.string.autos_error_obtener))
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new ErrorDialogDismissListener(autoListFragment)).show();
        } else {
            AutoListFragment autoListFragment = (AutoListFragment) this.view;
            // An empty list swaps the recycler for the empty-state view, and a non-empty list
            // swaps them back.
            if (list.size() == 0) {
                autoListFragment.binding.recyclerView.setVisibility(8);
                autoListFragment.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                autoListFragment.binding.recyclerView.setVisibility(0);
                autoListFragment.binding.emptyView.setVisibility(View.GONE);
            }
            AutoAdapter autoAdapter = autoListFragment.adapter;
            // Items are replaced wholesale, so rows removed on the server disappear from the list
            // too.
            autoAdapter.items.clear();
            autoAdapter.notifyDataSetChanged();
            AutoAdapter autoAdapter2 = autoListFragment.adapter;
            autoAdapter2.items.addAll(list);
            autoAdapter2.notifyDataSetChanged();
            SwipeRefreshLayout swipe = autoListFragment.binding.swipeRefresh;
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    }

    /**
     * Applies the edited auto at row i for immediate feedback, then reloads from the server; i
     * must be a valid row index.
     */
    public void onAutoUpdated(Auto auto, int i, boolean z, String str) {
        ((AutoListFragment) this.view).progressDialog.dismiss();
        ((AutoListFragment) this.view).enableControls();
        if (!z) {
            ((AutoListFragment) this.view).showToast(str);
        } else {
            AutoListFragment autoListFragment = (AutoListFragment) this.view;
            Toast.makeText(App.getAppContext(), autoListFragment.getString(R.string.autos_mensaje_actualizado), Toast.LENGTH_SHORT).show();
            AutoAdapter autoAdapter = autoListFragment.adapter;
            autoAdapter.items.set(i, auto);
            autoAdapter.notifyDataSetChanged();
            loadAutos();
        }
    }

    /**
     * Reports a status change: a failure shows an alert, and a success shows a toast and reloads
     * the full list.
     */
    public void onAutoStatusUpdated(boolean z, String str) {
        ((AutoListFragment) this.view).hideRefreshing();
        ((AutoListFragment) this.view).progressDialog.dismiss();
        ((AutoListFragment) this.view).enableControls();
        if (!z) {
            Fragment fragment = (AutoListFragment) this.view;
            DateUtilsKt.showAlert(fragment.getContext(), fragment.getString(R.string.misc_error),
                    fragment.getString(R.string.autos_error_actualizar_estado), 1);
        } else {
            Fragment fragment = (AutoListFragment) this.view;
            Toast.makeText(App.getAppContext(), fragment.getString(R.string.autos_mensaje_actualizado), Toast.LENGTH_SHORT).show();
            loadAutos();
        }
    }

    /**
     * RequestContext receives this presenter, so the callbacks built from it can report back here.
     */
    public AutoPresenter(AutosView autosView) {
        this.view = autosView;
        this.model = new RequestContext(this);
    }
}
