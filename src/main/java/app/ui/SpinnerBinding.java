/*
 * Keeps only the material spinner view of a layout rooted in a CoordinatorLayout, and both
 * branches of the variant check store it the same way.
 */
package app.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class SpinnerBinding {
    public final MaterialBetterSpinner spinner;

    public SpinnerBinding(
        CoordinatorLayout root,
        MaterialBetterSpinner spinner,
        int variant) {
        if (variant != 1) {
            this.spinner = spinner;
            return;
        }
        this.spinner = spinner;
    }

}
