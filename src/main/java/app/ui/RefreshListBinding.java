/*
 * Holds the list, the pull-to-refresh container and the empty-state text of a refreshable list
 * screen. Both branches of the variant check store the same three views, so callers reach them
 * through the fields whatever variant they pass.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyView;

    public RefreshListBinding(
        FrameLayout root,
        RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout,
        TextView emptyView,
        int variant) {
        if (variant != 1) {
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
            this.emptyView = emptyView;
            return;
        }
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

}
