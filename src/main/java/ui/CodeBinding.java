package ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Three-view binding shared by the notifications list (kind 8: fragment_notificacion), the panic
 * button (kind 3: fragment_panico) and the same-residential address form (kind 4:
 * fragment_norrilix_new_solicitud_mismo_residencial); the kind says which views the fields hold.
 */
public final class CodeBinding {
    /**
     * Set by the constructor: 8, 3 or 4. It says what secondView and thirdView hold.
     */
    public final int bindingType;
    public final Object root;
    public final Object secondView;
    public final Object thirdView;
    /** Address form (kind 4): the street and number spinners, as the privivio ActionClickListener reads them. */
    public Object calleView, numeroView;

    /** Notifications: the list and its refresh layout. */
    public CodeBinding(CoordinatorLayout root, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.bindingType = 8;
        this.root = root;
        this.secondView = recycler;
        this.thirdView = swipeRefresh;
    }

    /** Panic button: the progress bar and its text. */
    public CodeBinding(LinearLayout root, ProgressBar progressbarPanic, TextView textPanic) {
        this.bindingType = 3;
        this.root = root;
        this.secondView = progressbarPanic;
        this.thirdView = textPanic;
    }

    /** Address form: the street and number spinners. */
    public CodeBinding(LinearLayout root, MaterialBetterSpinner spinnerCalle, MaterialBetterSpinner spinnerNumero) {
        this.bindingType = 4;
        this.root = root;
        this.secondView = spinnerCalle;
        this.thirdView = spinnerNumero;
        // Only kind 4 fills these; for kinds 8 and 3 they stay null.
        this.calleView = spinnerCalle;
        this.numeroView = spinnerNumero;
    }

    public View getRoot() {
        // Every constructor takes a View subclass as root, so the cast holds.
        return (View) root;
    }
}
