/*
 * A compound view that joins a label TextView with a TextInputLayout for a dropdown field. The
 * constructor inflates custom_label_dropdown, checks that both children exist and wraps them in an
 * InputFieldBinding with a last argument of 0. It then exposes the label and the input layout
 * through public fields and sets the label from an optional XML attribute.
 */
package sigue.com.privada.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs.AttrIds;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.InputFieldBinding;

import sigue.com.privada.R;

import views.ViewFinder;

public final class CustomLabelDropdown extends LinearLayout {
    public InputFieldBinding binding;

    public TextView textView;

    public TextInputLayout textInputLayout;

    public CustomLabelDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true makes the inflated views children of this layout, so the lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.custom_label_dropdown, this, true);

        int identifier = R.id.textInput;
        TextInputLayout element = (TextInputLayout) ViewFinder.findChildViewById(this, identifier);

        // The input layout is checked first; whichever child is missing, the exception names its
        // resource.
        if (element == null) {
            String s = this.getResources()
                    .getResourceName(
                            identifier
                    );
            throw new NullPointerException("Missing required view with ID: " + s);
        } else {
            identifier = R.id.textView;

            TextView view = (TextView) ViewFinder.findChildViewById(this, identifier);
            if (view == null) {
                String s = this.getResources().getResourceName(identifier);
                throw new NullPointerException("Missing required view with ID: " + s);
            } else {
                // The views stored in the fields are read back from the binding, so the fields and
                // the binding hold the same views.
                this.binding = new InputFieldBinding(this, element, view, 0);

                view = this.binding.labelView;
                this.setTextView(view);

                TextInputLayout textInputLayout = this.binding.inputLayout;
                this.setTextInputLayout(textInputLayout);

                // Without attrs, for example when created in code, the label keeps the layout's
                // text.
                if (attrs != null) {
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.thirdAttrs, 0, 0);

                    String text = typedArray.getString(0);

                    // The label is index 0 of AttrIds.thirdAttrs; an absent attribute gives null,
                    // which shows an empty label.
                    this.binding.labelView.setText(text);
                    typedArray.recycle();
                }

            }
        }
    }

    public final TextInputLayout getTextInputLayout() {
        return this.textInputLayout;
    }

    /**
     * This returns null if setTextView was given null, even though the binding still holds the
     * original label.
     */
    public final TextView getTextView() {
        return this.textView;
    }

    public final void setTextInputLayout(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }
}
