/*
 * A compound view that joins a label TextView with a TextInputLayout for a text input field. The
 * constructor inflates custom_label_input, checks that both children exist and wraps them in an
 * InputFieldBinding with a last argument of 1. It then exposes both views through public fields
 * and sets the label text from an optional XML attribute.
 */
package sigue.com.privada.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.attrs.AttrIds;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.InputFieldBinding;

import sigue.com.privada.R;

import views.ViewFinder;

public final class CustomLabelInput extends LinearLayout {
    public InputFieldBinding binding;

    public TextView textView;

    public TextInputLayout textInputLayout;

    public CustomLabelInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view itself, so the later view.findViewById
        // searches this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_label_input, this, true);

        int parsedID = R.id.textInput;

        TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildViewById(this, parsedID);

        // A missing child throws an exception that names its resource, so a broken layout fails
        // when the view is built.
        if (textInputLayout == null) {
            String missingName = this.getResources()
                    .getResourceName(
                            parsedID
                    );
            throw new NullPointerException("Missing required view with ID: " + missingName);
        } else {
            parsedID = R.id.textView;

            TextView textView = (TextView) ViewFinder.findChildViewById(this, parsedID);
            if (textView == null) {
                String missingName = this.getResources().getResourceName(parsedID);
                throw new NullPointerException("Missing required view with ID: " + missingName);
            } else {
                // The fields below are filled from the binding, so they and the binding hold the
                // same two views.
                this.binding = new InputFieldBinding(this, textInputLayout, textView, 1);

                TextView label = this.binding.labelView;
                this.setTextView(label);

                TextInputLayout inputLay = this.binding.inputLayout;
                this.setTextInputLayout(inputLay);

                // When attrs is null, as in code-built instances, the label keeps the layout's
                // text.
                if (attrs != null) {
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.fourthAttrs, 0, 0);

                    // The label text is index 0 of AttrIds.fourthAttrs; null, when the attribute
                    // is absent, shows as empty.
                    String text = typedArray.getString(0);
                    this.binding.labelView.setText(text);
                    // The lookup by R.id.textView finds the same label child the constructor
                    // already located, and sets the same text on it.
                    TextView labelView = view.findViewById(R.id.textView);
                    labelView.setText(text);
                    // recycle returns the TypedArray to the system, so every read happens before
                    // this line.
                    typedArray.recycle();
                }

            }
        }
    }

    public final TextInputLayout getTextInputLayout() {
        return this.textInputLayout;
    }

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
