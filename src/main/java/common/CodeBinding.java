package common;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding of activity_secondary: the root and the binding of the included toolbar (callers
 * cast both).
 */
public final class CodeBinding {
    /**
     * Typed Object; callers cast it to CoordinatorLayout.
     */
    public final Object rootView;

    /**
     * Typed Object; callers cast it to the toolbar's binding class.
     */
    public final Object includedToolbar;

    public CodeBinding(CoordinatorLayout rootView, FrameLayout container, Object includedToolbar) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
    }
}
