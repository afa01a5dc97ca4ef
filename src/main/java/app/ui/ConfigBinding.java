/*
 * Gathers the settings screen's views into public final fields so screen code reads each one by
 * name: seven cards, three check boxes, five data texts, an arrow image, a message, a swipe
 * refresh layout, a version text and three more texts. The constructor is the only place they are
 * set, and it takes the views in one fixed positional order that every caller must follow exactly.
 */
package app.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_configuracion that the settings screen reads.
 */
public final class ConfigBinding {
    public final CardView cardCorreo;

    public final CardView cardNombre;

    public final CardView cardPass;

    public final CardView cardViewCodAcceso;

    public final CardView cardViewCodigoResidentes;

    public final CardView cardViewIdiomaNotifs;

    public final CardView cardgenero;

    public final CheckBox checkBoxCodigoResidentes;

    public final CheckBox chkDisponible;

    public final CheckBox chkMisAccesos;

    public final TextView dataCodigoAcceso;

    public final TextView dataCorreo;

    public final TextView dataGenero;

    public final TextView dataIdiomaNotifs;

    public final TextView dataNombre;

    public final ImageView imageViewArrowNombre;

    public final TextView mainMsg;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView textViewVersion;

    public final TextView txtCodigoAcceso;

    public final TextView txtDisponible;

    public final TextView txtMisAccesos;

    /**
     * After root, the other thirty parameters follow the ASCII order of their names. That is why
     * cardgenero, with its lowercase g, comes after cardViewMisAccesos, and why chkDisponible
     * follows checkBoxCodigoResidentes. A new view goes in its sorted slot; since most neighbours
     * share a type, a misplaced argument still compiles and lands in the wrong field.
     */
    public ConfigBinding(
        CoordinatorLayout root,
        CardView cardCorreo,
        CardView cardNombre,
        CardView cardPass,
        CardView cardView,
        CardView cardViewCodAcceso,
        CardView cardViewCodigoResidentes,
        CardView cardViewIdiomaNotifs,
        CardView cardViewMisAccesos,
        CardView cardgenero,
        CheckBox checkBoxCodigoResidentes,
        CheckBox chkDisponible,
        CheckBox chkMisAccesos,
        TextView dataCodigoAcceso,
        TextView dataCorreo,
        TextView dataGenero,
        TextView dataIdiomaNotifs,
        TextView dataNombre,
        ImageView imageViewArrowNombre,
        TextView mainMsg,
        SwipeRefreshLayout swipeRefreshLayout,
        TextView textViewCodigoResidentes,
        TextView textViewVersion,
        TextView txtCodigoAcceso,
        TextView txtCorreo,
        TextView txtDisponible,
        TextView txtGeneral,
        TextView txtGenero,
        TextView txtMisAccesos,
        TextView txtNombre,
        TextView txtNotificaciones) {
        // Each assignment copies the argument of the same name. Every final field must be set
        // exactly once here, so a field added without a line here is a compile error rather than a
        // silent null.
        this.cardCorreo = cardCorreo;
        this.cardNombre = cardNombre;
        this.cardPass = cardPass;
        this.cardViewCodAcceso = cardViewCodAcceso;
        this.cardViewCodigoResidentes = cardViewCodigoResidentes;
        this.cardViewIdiomaNotifs = cardViewIdiomaNotifs;
        this.cardgenero = cardgenero;
        this.checkBoxCodigoResidentes = checkBoxCodigoResidentes;
        this.chkDisponible = chkDisponible;
        this.chkMisAccesos = chkMisAccesos;
        this.dataCodigoAcceso = dataCodigoAcceso;
        this.dataCorreo = dataCorreo;
        this.dataGenero = dataGenero;
        this.dataIdiomaNotifs = dataIdiomaNotifs;
        this.dataNombre = dataNombre;
        this.imageViewArrowNombre = imageViewArrowNombre;
        this.mainMsg = mainMsg;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewVersion = textViewVersion;
        this.txtCodigoAcceso = txtCodigoAcceso;
        this.txtDisponible = txtDisponible;
        this.txtMisAccesos = txtMisAccesos;
    }

}
