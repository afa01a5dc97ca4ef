/*
 * Gathers the views of a dialog-style layout into one set of final fields, which either of two
 * constructors fills for two different layouts. The layouts put different widget types in the same
 * slots, so most fields are declared as Object and callers must cast them to the type their
 * constructor passed in. Only titleView, subtitleView and card keep a concrete type. Neither
 * constructor checks its arguments, so a null view is stored as given.
 */
package app.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.dispatch.TaskDispatcher;

public final class DialogBinding {
    public final Object infoView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final Object root;

    public final Object panel;

    public final Object secondaryButton;

    public final CardView card;

    public final Object inputField;

    public final Object hintView;

    public final Object contentView;

    /**
     * Coordinator-based layout: root holds a CoordinatorLayout, inputField an EditText and
     * contentView a TextInputLayout.
     */
    public DialogBinding(
        CoordinatorLayout root,
        LinearLayout panel,
        CardView card,
        CardView secondaryButton,
        TextView titleView,
        TextView subtitleView,
        EditText inputField,
        TextView infoView,
        TextView hintView,
        TextInputLayout contentView) {
        this.root = root;
        this.panel = panel;
        this.card = card;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.infoView = infoView;
        this.hintView = hintView;
        this.contentView = contentView;
    }

    /**
     * Constraint-based layout: the same slots hold buttons, images, a TaskDispatcher in hintView
     * and a RecyclerView in contentView, so a cast written for the other constructor fails here
     * with ClassCastException.
     */
    public DialogBinding(
        ConstraintLayout root,
        MaterialButton panel,
        MaterialButton secondaryButton,
        CardView card,
        ImageView inputField,
        ImageView infoView,
        TaskDispatcher hintView,
        RecyclerView contentView,
        TextView titleView,
        TextView subtitleView) {
        this.root = root;
        this.panel = panel;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.inputField = inputField;
        this.infoView = infoView;
        this.hintView = hintView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
