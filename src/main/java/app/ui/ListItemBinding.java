/*
 * Wraps the views of several list-related layouts in one class, with one constructor per layout.
 * Each constructor fixes kind to a constant (2, 4, 1 or 3) and stores its views in fields that are
 * mostly typed as Object, so the runtime type of each field depends on which constructor ran.
 * getRoot uses kind to choose the cast for root before returning it as a View.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListItemBinding {
    public final TextView titleView;

    public final Object root;

    public final Object secondary;

    public final Object icon;

    public final Object subtitleView;

    public final Object actionView;

    // Layout variant this binding was created for.
    public final int kind;

    /**
     * Screen-level layout with kind 2: subtitleView holds a RecyclerView and actionView holds a
     * SwipeRefreshLayout.
     */
    public ListItemBinding(
        CoordinatorLayout root,
        CoordinatorLayout secondary,
        FloatingActionButton icon,
        RecyclerView subtitleView,
        SwipeRefreshLayout actionView,
        TextView titleView) {
        this.kind = 2;
        this.root = root;
        this.secondary = secondary;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.titleView = titleView;
    }

    /**
     * Kind 2's root is a CoordinatorLayout; every other kind's root is a LinearLayout.
     */
    public View getRoot() {
        // Example: a binding built by the CheckBox constructor has kind 1, so case 1 casts root to
        // LinearLayout. If kind and the root's actual type ever disagreed, the cast would throw
        // ClassCastException.
        switch (kind) {
            case 2:
                return (CoordinatorLayout) root;
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            case 3:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Image-row layout with kind 4: two ImageViews and three text views.
     */
    public ListItemBinding(
        LinearLayout root,
        ImageView secondary,
        ImageView icon,
        TextView titleView,
        TextView subtitleView,
        TextView actionView) {
        this.kind = 4;
        this.root = root;
        this.secondary = secondary;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /**
     * Checkable row with kind 1: icon holds a MaterialButton and secondary holds a CheckBox.
     */
    public ListItemBinding(
        LinearLayout root,
        MaterialButton icon,
        TextView titleView,
        CheckBox secondary,
        TextView subtitleView,
        TextView actionView) {
        this.kind = 1;
        this.root = root;
        this.icon = icon;
        this.titleView = titleView;
        this.secondary = secondary;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /**
     * Row with kind 3: secondary holds a nested LinearLayout and icon holds a TextView.
     */
    public ListItemBinding(
        LinearLayout root,
        LinearLayout secondary,
        TextView titleView,
        TextView icon,
        TextView subtitleView,
        TextView actionView) {
        this.kind = 3;
        this.root = root;
        this.secondary = secondary;
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

}
