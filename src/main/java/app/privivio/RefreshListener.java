package app.privivio;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.ui.ListItemBinding;

import sigue.com.privada.R;

/**
 * Serves both the swipe refresh (created with 0) and the create-QR activity result (created with
 * 1); the int argument is not kept.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, d.b_2 {
    public final PriviVioFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        PriviVioFragment priviVioFragment = this.fragment;
        int mode = PriviVioFragment.DEFAULT_MODE;
        q6.h_2.e(priviVioFragment, "this$0");
        priviVioFragment.presenter.load();
    }

    @Override // d.b_2
    public void c(Object obj) {
        PriviVioFragment priviVioFragment = this.fragment;
        d.a_2 activityResult = (d.a_2) obj;
        int mode = PriviVioFragment.DEFAULT_MODE;
        q6.h_2.e(priviVioFragment, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled creation shows nothing and does not reload.
        if (activityResult.k == -1) {
            Intent intent = activityResult.l;
            if (intent != null) {
                // The returned code is read but not used.
                intent.getStringExtra("codigo");
            }
            ListItemBinding listItemBinding = priviVioFragment.binding;
            if (listItemBinding == null) {
                q6.h_2.l("binding");
                throw null;
            }
            // Snackbar with length -1 (LENGTH_SHORT), anchored to the FAB so it does not cover the
            // button.
            Snackbar snackbar = Snackbar.make((RecyclerView) listItemBinding.subtitleView, priviVioFragment.getString(R.string.codigos_qr_crear_creado), -1);
            ListItemBinding listItemBinding2 = priviVioFragment.binding;
            if (listItemBinding2 == null) {
                q6.h_2.l("binding");
                throw null;
            }
            snackbar.setAnchorView((FloatingActionButton) listItemBinding2.icon);
            snackbar.m();
            // Reload after creation goes through load(), so it is skipped if a load is already
            // running.
            priviVioFragment.presenter.load();
        }
    }

    public RefreshListener(PriviVioFragment fragment, int i) {
        this.fragment = fragment;
    }
}
