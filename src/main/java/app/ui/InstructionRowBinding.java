/*
 * Binds a single-message row to its TextView, either by inflating the row layout or by wrapping a
 * view that already exists. Both factories look up the text view by ID and throw a
 * NullPointerException that names the missing resource if it is absent. Both then build the
 * binding with the root cast to LinearLayout. inflate records variant 1 and bind records variant
 * 0.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import sigue.com.privada.R;

import views.ViewFinder;

public final class InstructionRowBinding {
    public final TextView messageView;

    public final LinearLayout root;

    public InstructionRowBinding(
        LinearLayout root,
        TextView messageView,
        int variant) {
        if (variant != 1) {
            this.root = root;
            this.messageView = messageView;
            return;
        }
        this.root = root;
        this.messageView = messageView;
    }

    public static InstructionRowBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView lets the method keep the row
        // itself. Inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.row_instruccion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TextView messageView = (TextView) ViewFinder.findChildViewById(root, R.id.textViewInstruccion);
        if (messageView == null) {
            String missingId = root.getResources().getResourceName(R.id.textViewInstruccion);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new InstructionRowBinding((LinearLayout) root, messageView, 1);
    }

    public static InstructionRowBinding bind(View rootView) {
        // This looks up textViewMsg, which is a different ID from the one inflate uses, so the
        // view passed here must contain that ID.
        TextView messageView = (TextView) ViewFinder.findChildViewById(rootView, R.id.textViewMsg);
        if (messageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textViewMsg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new InstructionRowBinding((LinearLayout) rootView, messageView, 0);
    }
}
