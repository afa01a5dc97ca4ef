/*
 * Keeps the views of a receipts list screen: a coordinator root, an add button, a list, its swipe
 * refresh layout and a message text. It also keeps the int type given at construction.
 */
package app.ui;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of a receipts list (fragment_ralnotec, fragment_productos); type is 0 or 1 for them. */
public final class ProductsBinding {
    public final CoordinatorLayout root;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView emptyView;
    public final int type;

    /**
     * The message text arrives as textViewMsg and is kept as emptyView, so callers read it under
     * that name. Type is stored as given, with no range check.
     */
    public ProductsBinding(CoordinatorLayout root, FloatingActionButton fab, RecyclerView recyclerView,
                           SwipeRefreshLayout swipeRefreshLayout, TextView textViewMsg, int type) {
        this.root = root;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyView = textViewMsg;
        this.type = type;
    }
}
