package styles;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Sets a text view's colour from a colour resource. */
public final class TextColors {
    private TextColors() {
    }

    public static void applyTextColor(Context context, int colorRes, TextView textView) {
        // ContextCompat resolves the colour on every API level; an unknown id throws.
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
