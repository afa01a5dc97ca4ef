/*
 * Serves two callbacks for the QR list: pull-to-refresh and the result of a launched screen. Both
 * end in presenter.load, which does nothing while the presenter is already loading. The int passed
 * to the constructor is not kept, so every instance behaves alike, and which method runs decides
 * the action.
 */
package app.privivio;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.ui.ListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import sigue.com.privada.R;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final PriviVioFragment fragment;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        PriviVioFragment priviVioFragment = this.fragment;
        int mode = PriviVioFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(priviVioFragment, "this$0");
        priviVioFragment.presenter.load();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        PriviVioFragment priviVioFragment = this.fragment;
        ActivityResult activityResult = obj;
        int mode = PriviVioFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(priviVioFragment, "this$0");
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the list as it is and
        // shows nothing.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                intent.getStringExtra("codigo");
            }
            ListItemBinding listItemBinding = priviVioFragment.binding;
            if (listItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The "created" message is anchored to the FAB before the reload starts.
            Snackbar snackbar = Snackbar.make((RecyclerView) listItemBinding.subtitleView, priviVioFragment.getString(R.string.codigos_qr_crear_creado), -1);
            ListItemBinding listItemBinding2 = priviVioFragment.binding;
            if (listItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            snackbar.setAnchorView((FloatingActionButton) listItemBinding2.icon);
            snackbar.show();
            priviVioFragment.presenter.load();
        }
    }

    public RefreshListener(PriviVioFragment fragment, int i) {
        this.fragment = fragment;
    }
}
