/*
 * Collects the views of one of two screen layouts into shared fields, most typed as Object because
 * each constructor puts a different widget type in the same slot. Only header and titleView keep
 * concrete types. Every other field must be cast by the caller to match the constructor that built
 * the instance, and no field records which constructor ran.
 */
package app.ui;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.dispatch.TaskDispatcher;

public final class ScreenBinding {
    public final Object root;

    public final LinearLayout header;

    public final Object secondButton;

    public final Object thirdButton;

    public final Object extraView;

    public final Object imageView;

    public final Object searchField;

    public final TextView titleView;

    public final Object suggestionInput;

    public final Object startLayout;

    public final Object endLayout;

    /**
     * RelativeLayout screen: three Buttons, an ImageView, a search EditText, an
     * AutoCompleteTextView and two TextInputLayouts.
     */
    public ScreenBinding(
        RelativeLayout root,
        LinearLayout header,
        Button secondButton,
        Button thirdButton,
        Button extraView,
        ImageView imageView,
        EditText searchField,
        TextView titleView,
        AutoCompleteTextView suggestionInput,
        TextInputLayout startLayout,
        TextInputLayout endLayout) {
        this.root = root;
        this.header = header;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.extraView = extraView;
        this.imageView = imageView;
        this.searchField = searchField;
        this.titleView = titleView;
        this.suggestionInput = suggestionInput;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
    }

    /**
     * ConstraintLayout screen: the same slots hold two MaterialButtons, a TaskDispatcher in
     * extraView, a RecyclerView in imageView and TextViews in the last four. Casting imageView to
     * ImageView on such an instance throws ClassCastException.
     */
    public ScreenBinding(
        ConstraintLayout root,
        MaterialButton secondButton,
        MaterialButton thirdButton,
        TaskDispatcher extraView,
        LinearLayout header,
        RecyclerView imageView,
        TextView titleView,
        TextView searchField,
        TextView suggestionInput,
        TextView startLayout,
        TextView endLayout) {
        this.root = root;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.extraView = extraView;
        this.header = header;
        this.imageView = imageView;
        this.titleView = titleView;
        this.searchField = searchField;
        this.suggestionInput = suggestionInput;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
    }

}
