/*
 * Keeps the event screen's views: three cards, name, date and time texts, a guest list inside a
 * swipe refresh layout, an empty text and an add button. Five of them can also be reached under a
 * second name used by the presenters.
 */
package app.ui;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of the event screen with its guests (fragment_evento_invitado). */
public final class GuestBinding {
    public final CoordinatorLayout root;
    public final CardView cardFecha;
    public final CardView cardHora;
    public final CardView cardNombre;
    public final TextView dataNombre;
    public final RecyclerView domesticoRecycler;
    public final TextView empty;
    public final FloatingActionButton fab;
    public final TextView fecha;
    public final TextView hora;
    public final SwipeRefreshLayout swipeDomestico;
    /** The same views under the names the presenters use: name, time, date, refresh, empty text. */
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView dateText;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyView;

    /**
     * After root, the arguments follow the sorted order of their names. Several neighbours share a
     * type, such as fecha and hora, so swapping them compiles and binds the wrong view, and the
     * aliases then carry that mistake along.
     */
    public GuestBinding(CoordinatorLayout root, CardView cardFecha, CardView cardHora, CardView cardNombre, TextView dataNombre, RecyclerView domesticoRecycler, TextView empty, FloatingActionButton fab, TextView fecha, TextView hora, SwipeRefreshLayout swipeDomestico, TextView txtGenero, TextView txtHora, TextView txtInvitados, TextView txtNombre) {
        this.root = root;
        this.cardFecha = cardFecha;
        this.cardHora = cardHora;
        this.cardNombre = cardNombre;
        this.dataNombre = dataNombre;
        this.domesticoRecycler = domesticoRecycler;
        this.empty = empty;
        this.fab = fab;
        this.fecha = fecha;
        this.hora = hora;
        this.swipeDomestico = swipeDomestico;
        // Aliases take the same arguments, so both names refer to one view object: titleText is
        // dataNombre, descriptionText is hora, dateText is fecha, swipeRefresh is swipeDomestico
        // and emptyView is empty. A change made through either name shows on that single view.
        this.titleText = dataNombre;
        this.descriptionText = hora;
        this.dateText = fecha;
        this.swipeRefresh = swipeDomestico;
        this.emptyView = empty;
    }
}
