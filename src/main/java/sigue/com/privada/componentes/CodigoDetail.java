/*
 * A compound view that shows a name and a value in two text views, optionally prefilled from XML
 * attributes. The constructor inflates the layout, looks up both children and fails at once,
 * naming any missing one. It then wraps the children in a CodeBinding and copies them into the
 * public fields. The getters and setters read and write the text through those fields.
 */
package sigue.com.privada.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs.AttrIds;

import pairs.CodeBinding;

import sigue.com.privada.R;

import views.ViewFinder;

public final class CodigoDetail extends LinearLayout {
    public CodeBinding binding;
    public TextView textViewName;

    public TextView textViewValue;

    public CodigoDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views as children of this layout, which is why the
        // lookups below search `this`.
        LayoutInflater.from(context).inflate(R.layout.custom_codigo_detail, this, true);

        int parsedId = R.id.textViewName;
        TextView textViewName = (TextView) ViewFinder.findChildViewById(this, parsedId);
        // A missing child throws an exception that names its resource, e.g. the full name of
        // textViewName, rather than failing later without one.
        if (textViewName == null) {
            String s = this.getResources()
                    .getResourceName(
                            (int)parsedId
                    );
            throw new NullPointerException("Missing required view with ID: " + s);
        } else {
            parsedId = R.id.textViewValue;
            TextView textViewValue = (TextView) ViewFinder.findChildViewById(this, parsedId);
            if (textViewValue == null) {
                String s = this.getResources().getResourceName(parsedId);
                throw new NullPointerException("Missing required view with ID: " + s);
            } else {
                this.binding = new CodeBinding(this, textViewName, textViewValue);

                // The fields have to be filled here, because getName, setName, getValue and
                // setValue all read them and would throw if they stayed null.
                TextView view = (TextView) this.binding.first;
                setTextViewName(view);

                view = (TextView) this.binding.second;
                setTextViewValue(view);

                // attrs is null when the view is created in code; the texts then stay as the
                // layout defines them.
                if (attrs != null) {
                    // Index 0 is the name text and index 1 the value text, in the order of
                    // AttrIds.secondAttrs. An absent attribute yields null, which setText shows as
                    // empty and so blanks the layout text.
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.secondAttrs, 0, 0);

                    view = (TextView) this.binding.first;
                    String text = typedArray.getString(0);
                    view.setText(text);

                    view = (TextView) this.binding.second;
                    text = typedArray.getString(1);
                    view.setText(text);
                    // recycle hands the TypedArray back to the system, so it must not be read
                    // after this line.
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Replacing the view with null through setTextViewName makes this method throw.
     */
    public final String getName() {
        return this.getTextViewName().getText().toString();
    }

    public final TextView getTextViewName() {
        return this.textViewName;
    }

    public final TextView getTextViewValue() {
        return this.textViewValue;
    }

    public final String getValue() {
        return this.getTextViewValue().getText().toString();
    }

    public final void setName(String value) {
        this.getTextViewName().setText(value);
    }

    public final void setTextViewName(TextView textViewName) {
        this.textViewName = textViewName;
    }

    public final void setTextViewValue(TextView textViewValue) {
        this.textViewValue = textViewValue;
    }

    public final void setValue(String value) {
        this.getTextViewValue().setText(value);
    }
}
