/*
 * A compound view that pairs a MaterialButton with a ProgressBar to show a busy state on the
 * button. The constructor inflates the layout, checks that both children exist and stores them in
 * a CodeBinding. It exposes the button through a field and applies an optional text attribute.
 * setLoading switches the spinner and the button's enabled state together.
 */
package sigue.com.privada.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.attrs.AttrIds;

import com.google.android.material.button.MaterialButton;

import pairs.CodeBinding;

import sigue.com.privada.R;

import views.ViewFinder;

public final class CustomButtonWithLoader extends LinearLayout {
    public CodeBinding binding;
    public MaterialButton button;

    public CustomButtonWithLoader(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_button_with_loader, this, true);

        int parsedId = R.id.button;

        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(this, parsedId);
        // A missing child throws an exception that names the absent resource, so a broken layout
        // fails at inflation.
        if (button == null) {
            String s = this.getResources()
                    .getResourceName(
                            (int)parsedId
                    );
            throw new NullPointerException("Missing required view with ID: " + s);
        } else {
            parsedId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(this, parsedId);

            if (progressBar == null) {
                String s = this.getResources().getResourceName(parsedId);
                throw new NullPointerException("Missing required view with ID: " + s);
            } else {
                // setLoading reads both views from this binding, so it must be assigned before
                // that method is called.
                this.binding = new CodeBinding(this, button, progressBar);

                MaterialButton buttonView = (MaterialButton) this.binding.first;
                this.setButton(buttonView);

                // The text comes from index 0 of AttrIds.firstAttrs. A missing attribute gives
                // null, which leaves the button label empty.
                if (attrs != null) {
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.firstAttrs, 0, 0);

                    String text = typedArray.getString(0);
                    buttonView = (MaterialButton) this.binding.first;
                    buttonView.setText(text);

                    typedArray.recycle();
                }

            }
        }
    }

    public final MaterialButton getButton() {
        return this.button;
    }

    /**
     * Replacing the button here does not change which button setLoading disables, because
     * setLoading reads the binding.
     */
    public final void setButton(MaterialButton button) {
        this.button = button;
    }

    /**
     * true shows the spinner and disables the button so it cannot be tapped again; false uses
     * INVISIBLE rather than GONE, so the spinner keeps its space and the layout does not shift,
     * and re-enables the button.
     */
    public final void setLoading(boolean value) {
        ProgressBar progressBar = (ProgressBar) this.binding.second;
        progressBar.setVisibility(value ? View.VISIBLE : View.INVISIBLE);

        MaterialButton buttonView = (MaterialButton) this.binding.first;
        buttonView.setEnabled(!value);
    }
}
