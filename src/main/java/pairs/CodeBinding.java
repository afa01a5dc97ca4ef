package pairs;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of custom_codigo_detail and custom_button_with_loader: the first and the second
 * child view of the merged layout.
 */
public final class CodeBinding {
    public final View first;

    public final View second;

    /**
     * Only the two children are kept; root is not stored.
     */
    public CodeBinding(LinearLayout root, View first, View second) {
        this.first = first;
        this.second = second;
    }
}
