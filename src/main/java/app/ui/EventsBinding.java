package app.ui;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the list screens (cars 0, domestic workers 1, events 2, residents 3, visits): a list in
 * a swipe-to-refresh layout, a message, an empty text and the add button. The constructors take
 * the views in the order of their layout's ids.
 */
public final class EventsBinding {
    public final CoordinatorLayout root;
    public final FloatingActionButton fab;
    public final TextView mainMsg;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyView;

    /**
     * variant is accepted but not stored, so all three constructors give the same binding for the
     * same views.
     */
    public EventsBinding(CoordinatorLayout root, FloatingActionButton fab, TextView mainMsg, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, TextView emptyView, int variant) {
        this.root = root;
        this.fab = fab;
        this.mainMsg = mainMsg;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }

    /**
     * The same views with recyclerView second. It forwards to the first constructor so the
     * assignments live in one place. Overloads are picked by parameter type order, so these orders
     * must stay distinct.
     */
    public EventsBinding(CoordinatorLayout root, RecyclerView recyclerView, FloatingActionButton fab, TextView mainMsg,
            SwipeRefreshLayout swipeRefresh, TextView emptyView, int variant) {
        this(root, fab, mainMsg, recyclerView, swipeRefresh, emptyView, variant);
    }

    /**
     * This overload takes no variant and passes 4. The main constructor does not store that value.
     */
    public EventsBinding(CoordinatorLayout root, FloatingActionButton fab, TextView mainMsg, SwipeRefreshLayout swipeRefresh,
            TextView emptyView, RecyclerView recyclerView) {
        this(root, fab, mainMsg, recyclerView, swipeRefresh, emptyView, 4);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
