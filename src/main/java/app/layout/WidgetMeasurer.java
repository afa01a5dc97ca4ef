/*
 * Drives measurement of child objects: it fills one reused MeasureState from a widget, hands it to
 * a measurer callback, and copies the callback's results back onto the widget.
 * collectMatchConstraints gathers into widgets the children whose horizontal or vertical behaviour
 * is MATCH_CONSTRAINT. performLayout sets bounds on a container and then calls R on the stored
 * container. Every measure call shares the single measureState, so its values hold only until the
 * next call.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class WidgetMeasurer {
    public u.f_2 container;
    public MeasureState measureState = new MeasureState();
    public final ArrayList<u.e_2> widgets = new ArrayList<>();

    /**
     * It has no methods, but measure casts any argument to ConstraintLayout.c_2, so callers must
     * pass that type.
     */
    public interface Measurer {
    }

    /**
     * Carries the inputs (behaviours, width, height, pass) to the measurer callback and brings its
     * outputs (x, y, baseline, hasBaseline, measured) back.
     */
    public static class MeasureState {
        public int baseline;
        public boolean hasBaseline;
        public u.e_2.b_2 horizontalBehavior;
        public int height;
        public boolean measured;
        public int pass;
        public int width;
        public u.e_2.b_2 verticalBehavior;
        public int x;
        public int y;
    }

    public WidgetMeasurer(u.f_2 constraintWidgetContainer) {
        this.container = constraintWidgetContainer;
    }

    public final boolean measure(Measurer measurer, u.e_2 constraintWidget, int i) {
        this.measureState.horizontalBehavior = constraintWidget.m();
        this.measureState.verticalBehavior = constraintWidget.q();
        this.measureState.width = constraintWidget.r();
        this.measureState.height = constraintWidget.l();
        // Reset here so that the call returns true only if the callback sets measured again.
        this.measureState.measured = false;
        this.measureState.pass = i;
        u.e_2.b_2 dimensionBehaviour = this.measureState.horizontalBehavior;
        u.e_2.b_2 dimensionBehaviour2 = u.e_2.b_2.MATCH_CONSTRAINT;
        boolean z = dimensionBehaviour == dimensionBehaviour2;
        boolean z2 = this.measureState.verticalBehavior == dimensionBehaviour2;
        // For example, a horizontal MATCH_CONSTRAINT widget with X of 1.5 and s_3[0] of 4 reaches
        // the callback as FIXED; with X of 0 it stays MATCH_CONSTRAINT.
        boolean z3 = z && constraintWidget.X > 0.0f;
        boolean z4 = z2 && constraintWidget.X > 0.0f;
        if (z3 && constraintWidget.s_3[0] == 4) {
            this.measureState.horizontalBehavior = u.e_2.b_2.FIXED;
        }
        if (z4 && constraintWidget.s_3[1] == 4) {
            this.measureState.verticalBehavior = u.e_2.b_2.FIXED;
        }
        ((ConstraintLayout.c_2) measurer).b(constraintWidget, this.measureState);
        constraintWidget.O(this.measureState.x);
        constraintWidget.J(this.measureState.y);
        constraintWidget.D = this.measureState.hasBaseline;
        constraintWidget.G(this.measureState.baseline);
        // Cleared after the callback, so pass is non-zero only while a measurement is running.
        this.measureState.pass = 0;
        return this.measureState.measured;
    }

    public final void performLayout(u.f_2 constraintWidgetContainer, int i, int i2, int i3) {
        int i4 = constraintWidgetContainer.c0;
        int i5 = constraintWidgetContainer.d0;
        constraintWidgetContainer.M(0);
        constraintWidgetContainer.L(0);
        constraintWidgetContainer.V = i2;
        int i6 = constraintWidgetContainer.c0;
        // V ends as i2 or as the c0 value read after M(0) and L(0), whichever is larger; W follows
        // the same rule with i3 and d0.
        if (i2 < i6) {
            constraintWidgetContainer.V = i6;
        }
        constraintWidgetContainer.W = i3;
        int i7 = constraintWidgetContainer.d0;
        if (i3 < i7) {
            constraintWidgetContainer.W = i7;
        }
        // Passes the c0 and d0 values saved before the zeroing back to M and L.
        constraintWidgetContainer.M(i4);
        constraintWidgetContainer.L(i5);
        u.f_2 constraintWidgetContainer2 = this.container;
        constraintWidgetContainer2.t0 = i;
        constraintWidgetContainer2.R();
    }

    public void collectMatchConstraints(u.f_2 constraintWidgetContainer) {
        // Cleared first so that widgets holds only this container's children.
        this.widgets.clear();
        int size = constraintWidgetContainer.q0.size();
        for (int i = 0; i < size; i++) {
            u.e_2 constraintWidget = constraintWidgetContainer.q0.get(i);
            if (constraintWidget.m() == u.e_2.b_2.MATCH_CONSTRAINT || constraintWidget.q() == u.e_2.b_2.MATCH_CONSTRAINT) {
                this.widgets.add(constraintWidget);
            }
        }
        constraintWidgetContainer.Z();
    }
}
