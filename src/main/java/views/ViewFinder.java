package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding lookup the app's bindings call; androidx.viewbinding.ViewBindings does the work. */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Looks in rootView's children and their subtrees, not at rootView itself; null when no
        // match.
        return ViewBindings.findChildViewById(rootView, id);
    }
}
