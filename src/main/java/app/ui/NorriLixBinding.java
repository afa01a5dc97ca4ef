/*
 * Keeps the views of a screen built from four sections, IDVivienda, MisAmigos, SolEnviadas and
 * SolPendientes, under a coordinator root that also holds a swipe refresh layout, an inner linear
 * layout and an add button. Every section has a card, an expandable linear layout and an image
 * view. The last three sections each add a list and a text, the last two also a title text, and
 * IDVivienda instead has three buttons and two texts. All views sit in public final fields set by
 * the one constructor.
 */
package app.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of the neighbour network screen (fragment_norrilix). */
public final class NorriLixBinding {
    public final CoordinatorLayout root;
    public final Button buttonIDViviendaCompartir;
    public final Button buttonIDViviendaCopiar;
    public final Button buttonIDViviendaGenerar;
    public final CardView cardViewIDVivienda;
    public final CardView cardViewMisAmigos;
    public final CardView cardViewSolEnviadas;
    public final CardView cardViewSolPendientes;
    /**
     * These layouts match cards and images only by section suffix, and nothing in the class ties
     * the three together. Code working on one section must take the card, expandable and image
     * that share its suffix.
     */
    public final LinearLayout expandableIDVivienda;
    public final LinearLayout expandableMisAmigos;
    public final LinearLayout expandableSolEnviadas;
    public final LinearLayout expandableSolPendientes;
    public final FloatingActionButton fab;
    public final ImageView imageViewIDVivienda;
    public final ImageView imageViewMisAmigos;
    public final ImageView imageViewSolEnviadas;
    public final ImageView imageViewSolPendientes;
    /**
     * There are three lists, one for each section except IDVivienda. Each is paired by suffix with
     * a text whose name ends in NoAmigos or NoSols.
     */
    public final RecyclerView recyclerViewMisAmigos;
    public final RecyclerView recyclerViewSolEnviadas;
    public final RecyclerView recyclerViewSolPendientes;
    /**
     * This is distinct from root: root is the CoordinatorLayout passed first, while this one is a
     * LinearLayout passed after the lists.
     */
    public final LinearLayout rootLinearLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textViewIDViviendaID;
    public final TextView textViewIDViviendaVivienda;
    public final TextView textViewMisAmigosNoAmigos;
    public final TextView textViewSolEnviadasNoSols;
    public final TextView textViewSolEnviadasTitulo;
    public final TextView textViewSolPendientesNoSols;
    public final TextView textViewSolPendientesTitulo;

    /**
     * After root, parameters come in ASCII name order, which groups them by kind: buttons, cards,
     * expandables, fab, images, lists, rootLinearLayout, swipeRefreshLayout, then texts. Within
     * each kind the sections keep the order IDVivienda, MisAmigos, SolEnviadas, SolPendientes, so
     * a new section's view goes in the same relative slot in every group. Many arguments share a
     * type, so a shifted argument still compiles and binds a view to the wrong section.
     */
    public NorriLixBinding(CoordinatorLayout root, Button buttonIDViviendaCompartir, Button buttonIDViviendaCopiar,
                           Button buttonIDViviendaGenerar, CardView cardViewIDVivienda, CardView cardViewMisAmigos,
                           CardView cardViewSolEnviadas, CardView cardViewSolPendientes, LinearLayout expandableIDVivienda,
                           LinearLayout expandableMisAmigos, LinearLayout expandableSolEnviadas,
                           LinearLayout expandableSolPendientes, FloatingActionButton fab, ImageView imageViewIDVivienda,
                           ImageView imageViewMisAmigos, ImageView imageViewSolEnviadas, ImageView imageViewSolPendientes,
                           RecyclerView recyclerViewMisAmigos, RecyclerView recyclerViewSolEnviadas,
                           RecyclerView recyclerViewSolPendientes, LinearLayout rootLinearLayout,
                           SwipeRefreshLayout swipeRefreshLayout, TextView textViewIDViviendaID,
                           TextView textViewIDViviendaVivienda, TextView textViewMisAmigosNoAmigos,
                           TextView textViewSolEnviadasNoSols, TextView textViewSolEnviadasTitulo,
                           TextView textViewSolPendientesNoSols, TextView textViewSolPendientesTitulo) {
        // Assignments follow argument order, one per final field. Each field must be set exactly
        // once here, so a field left out is a compile error rather than a null at run time.
        this.root = root;
        this.buttonIDViviendaCompartir = buttonIDViviendaCompartir;
        this.buttonIDViviendaCopiar = buttonIDViviendaCopiar;
        this.buttonIDViviendaGenerar = buttonIDViviendaGenerar;
        this.cardViewIDVivienda = cardViewIDVivienda;
        this.cardViewMisAmigos = cardViewMisAmigos;
        this.cardViewSolEnviadas = cardViewSolEnviadas;
        this.cardViewSolPendientes = cardViewSolPendientes;
        this.expandableIDVivienda = expandableIDVivienda;
        this.expandableMisAmigos = expandableMisAmigos;
        this.expandableSolEnviadas = expandableSolEnviadas;
        this.expandableSolPendientes = expandableSolPendientes;
        this.fab = fab;
        this.imageViewIDVivienda = imageViewIDVivienda;
        this.imageViewMisAmigos = imageViewMisAmigos;
        this.imageViewSolEnviadas = imageViewSolEnviadas;
        this.imageViewSolPendientes = imageViewSolPendientes;
        this.recyclerViewMisAmigos = recyclerViewMisAmigos;
        this.recyclerViewSolEnviadas = recyclerViewSolEnviadas;
        this.recyclerViewSolPendientes = recyclerViewSolPendientes;
        this.rootLinearLayout = rootLinearLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewIDViviendaID = textViewIDViviendaID;
        this.textViewIDViviendaVivienda = textViewIDViviendaVivienda;
        this.textViewMisAmigosNoAmigos = textViewMisAmigosNoAmigos;
        this.textViewSolEnviadasNoSols = textViewSolEnviadasNoSols;
        this.textViewSolEnviadasTitulo = textViewSolEnviadasTitulo;
        this.textViewSolPendientesNoSols = textViewSolPendientesNoSols;
        this.textViewSolPendientesTitulo = textViewSolPendientesTitulo;
    }
}
