/*
 * Holds four text views and a root LinearLayout for a card-style text row, together with the kind
 * it was built for. The constructor's nested kind checks send 1, 2, 3 and every other value to
 * branches that store the same five views. getRoot likewise returns the same root for every kind.
 * A caller can therefore pass any int as kind without changing which views are stored.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class TextRowHolder {
    // Layout variant this holder was created for.
    public final int kind;

    public final LinearLayout root;

    public final TextView labelView;

    public final TextView valueView;

    public final TextView detailView;

    public final TextView footerView;

    public TextRowHolder(
        LinearLayout root,
        CardView card,
        TextView labelView,
        TextView valueView,
        TextView detailView,
        TextView footerView,
        int kind) {
        this.kind = kind;
        // Trace: kind 3 passes the first two checks and fails the third, so it runs the
        // assignments just after the innermost block. Kind 0 or 7 runs the innermost block. Kind 1
        // skips straight to the last block.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.root = root;
                    this.labelView = labelView;
                    this.valueView = valueView;
                    this.detailView = detailView;
                    this.footerView = footerView;
                    return;
                }
                this.root = root;
                this.labelView = labelView;
                this.valueView = valueView;
                this.detailView = detailView;
                this.footerView = footerView;
                return;
            }
            this.root = root;
            this.labelView = labelView;
            this.valueView = valueView;
            this.detailView = detailView;
            this.footerView = footerView;
            return;
        }
        this.root = root;
        this.labelView = labelView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    /**
     * Every case, including any unlisted kind, returns the single stored root.
     */
    public LinearLayout getRoot() {
        switch (kind) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return root;
        }
    }

}
