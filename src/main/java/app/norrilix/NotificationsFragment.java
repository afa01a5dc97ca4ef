/*
 * Shows a screen of four collapsible sections: the household ID, pending requests, sent requests
 * and friends. onCreateView finds every required child view and fails at once with the missing
 * view's resource name if any is absent. It then wraps the views in a NorriLixBinding, collapses
 * all sections, wires the click and refresh listeners and three list adapters, opens the friends
 * section, and creates the ScreenPresenter and starts loadNetworkInfo. sectionLayouts,
 * sectionArrows and sectionExpanded share one index per section, which onClick uses to toggle a
 * section. While isLoading is true, refreshes and request dialogs are skipped.
 */
package app.norrilix;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.FriendsAdapter;
import adapters.PendingRequestsAdapter;
import adapters.SentRequestsAdapter;
import androidx.viewbinding.ViewBindings;
import app.compras.ScreenPresenter;
import app.ui.NorriLixBinding;
import androidx.fragment.app.FragmentActivity;
import app.vecinos.models.PendingRequest;
import utils.DateUtilsKt;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class NotificationsFragment extends Fragment implements
        PendingRequestsAdapter.RequestActionListener, View.OnClickListener,
        SentRequestsAdapter.SentRequestListener, FriendsAdapter.FriendActionListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until the last steps of onCreateView create it; onRefresh and getRequestHolder read it,
     * so they depend on the view having been created first.
     */
    public ScreenPresenter presenter;

    /**
     * Each adapter gets this fragment as its listener; showRequestDecisionDialog also reads
     * pendingAdapter.items directly, indexed by the clicked position.
     */
    public PendingRequestsAdapter pendingAdapter;
    public SentRequestsAdapter sentAdapter;
    public FriendsAdapter friendsAdapter;

    public AlertDialog progressDialog;
    public AlertDialog rejectDialog;
    public AlertDialog removeDialog;
    public AlertDialog addressDialog;

    /**
     * Assigned only when every required view was found; if any lookup fails, onCreateView throws
     * before this is set.
     */
    public NorriLixBinding binding;
    /**
     * Index 0 is the household-ID section, 1 pending requests, 2 sent requests and 3 friends;
     * sectionArrows and sectionExpanded follow the same order, and onClick reads all three at one
     * index.
     */
    public LinearLayout[] sectionLayouts = new LinearLayout[4];
    public ImageView[] sectionArrows = new ImageView[4];
    /**
     * All four start false, which matches onCreateView hiding every section layout; onClick flips
     * one entry each time it toggles a section.
     */
    public Boolean[] sectionExpanded = new Boolean[] {false, false, false, false};
    /**
     * Filled in onCreateView from preferences and shown together as "owner - housing".
     */
    public String ownerName, housingName;
    /**
     * While true, onRefresh and showRequestDecisionDialog return without acting; being a Boolean
     * object, it is unboxed in those checks.
     */
    public Boolean isLoading = false;
    public Boolean hasPendingAction = false;
    public boolean errorShown = false;

    /**
     * Also the index of the household-ID section, so onClick with an unrecognised view id toggles
     * that section.
     */
    public static final int NO_SECTION = 0;
    public static final int DEFAULT_MODE = 0;

    /** The presenter, as app.clicks.ActionClickListener reads it (fragment.requestHolder.request: its model). */
    public ScreenPresenter getRequestHolder() {
        return presenter;
    }

    /**
     * getActivity returns null while the fragment is not attached, and the cast passes that null
     * through.
     */
    public FragmentActivity getHostActivity() {
        return (FragmentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Infla el layout para este fragmento
        View view = inflater.inflate(R.layout.fragment_norrilix,
                container, false);

        // Id of the view being looked up, reported if it is missing from the layout
        int missingId;
        // Each lookup stores its id in missingId before searching, so breaking out of this
        // labelled block leaves the id of the view that was not found; the successful path returns
        // from inside the block.
        missingView: {
            missingId = R.id.buttonIDViviendaCompartir;
            Button buttonIDViviendaCompartir = (Button) ViewBindings.findChildViewById(view, missingId);
            if (buttonIDViviendaCompartir == null) {
                break missingView;
            }
            missingId = R.id.buttonIDViviendaCopiar;
            Button buttonIDViviendaCopiar = (Button) ViewBindings.findChildViewById(view, missingId);
            if (buttonIDViviendaCopiar == null) {
                break missingView;
            }
            missingId = R.id.buttonIDViviendaGenerar;
            Button buttonIDViviendaGenerar = (Button) ViewBindings.findChildViewById(view, missingId);
            if (buttonIDViviendaGenerar == null) {
                break missingView;
            }
            missingId = R.id.cardViewIDVivienda;
            CardView cardViewIDVivienda = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (cardViewIDVivienda == null) {
                break missingView;
            }
            missingId = R.id.cardViewMisAmigos;
            CardView cardViewMisAmigos = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (cardViewMisAmigos == null) {
                break missingView;
            }
            missingId = R.id.cardViewSolEnviadas;
            CardView cardViewSolEnviadas = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (cardViewSolEnviadas == null) {
                break missingView;
            }
            missingId = R.id.cardViewSolPendientes;
            CardView cardViewSolPendientes = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (cardViewSolPendientes == null) {
                break missingView;
            }
            missingId = R.id.expandableIDVivienda;
            LinearLayout expandableIDVivienda = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (expandableIDVivienda == null) {
                break missingView;
            }
            missingId = R.id.expandableMisAmigos;
            LinearLayout expandableMisAmigos = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (expandableMisAmigos == null) {
                break missingView;
            }
            missingId = R.id.expandableSolEnviadas;
            LinearLayout expandableSolEnviadas = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (expandableSolEnviadas == null) {
                break missingView;
            }
            missingId = R.id.expandableSolPendientes;
            LinearLayout expandableSolPendientes = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (expandableSolPendientes == null) {
                break missingView;
            }
            missingId = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, missingId);
            if (fab == null) {
                break missingView;
            }
            missingId = R.id.imageViewIDVivienda;
            ImageView imageViewIDVivienda = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imageViewIDVivienda == null) {
                break missingView;
            }
            missingId = R.id.imageViewMisAmigos;
            ImageView imageViewMisAmigos = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imageViewMisAmigos == null) {
                break missingView;
            }
            missingId = R.id.imageViewSolEnviadas;
            ImageView imageViewSolEnviadas = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imageViewSolEnviadas == null) {
                break missingView;
            }
            missingId = R.id.imageViewSolPendientes;
            ImageView imageViewSolPendientes = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imageViewSolPendientes == null) {
                break missingView;
            }
            missingId = R.id.recyclerViewMisAmigos;
            RecyclerView recyclerViewMisAmigos = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recyclerViewMisAmigos == null) {
                break missingView;
            }
            missingId = R.id.recyclerViewSolEnviadas;
            RecyclerView recyclerViewSolEnviadas = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recyclerViewSolEnviadas == null) {
                break missingView;
            }
            missingId = R.id.recyclerViewSolPendientes;
            RecyclerView recyclerViewSolPendientes = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recyclerViewSolPendientes == null) {
                break missingView;
            }
            missingId = R.id.rootLinearLayout;
            LinearLayout rootLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (rootLinearLayout == null) {
                break missingView;
            }
            missingId = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
            if (swipeRefreshLayout == null) {
                break missingView;
            }
            missingId = R.id.textViewIDViviendaID;
            TextView textViewIDViviendaID = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textViewIDViviendaID == null) {
                break missingView;
            }
            missingId = R.id.textViewIDViviendaVivienda;
            TextView textViewIDViviendaVivienda = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textViewIDViviendaVivienda == null) {
                break missingView;
            }
            missingId = R.id.textViewMisAmigosNoAmigos;
            TextView textViewMisAmigosNoAmigos = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textViewMisAmigosNoAmigos == null) {
                break missingView;
            }
            missingId = R.id.textViewSolEnviadasNoSols;
            TextView textViewSolEnviadasNoSols = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textViewSolEnviadasNoSols == null) {
                break missingView;
            }
            missingId = R.id.textViewSolEnviadasTitulo;
            TextView textViewSolEnviadasTitulo = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textViewSolEnviadasTitulo == null) {
                break missingView;
            }
            missingId = R.id.textViewSolPendientesNoSols;
            TextView textViewSolPendientesNoSols = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textViewSolPendientesNoSols == null) {
                break missingView;
            }
            missingId = R.id.textViewSolPendientesTitulo;
            TextView textViewSolPendientesTitulo = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textViewSolPendientesTitulo == null) {
                break missingView;
            }

            // The inflated root itself is cast to CoordinatorLayout, so the layout's root element
            // must be one.
            binding = new NorriLixBinding((CoordinatorLayout) view,
                    buttonIDViviendaCompartir, buttonIDViviendaCopiar, buttonIDViviendaGenerar,
                    cardViewIDVivienda, cardViewMisAmigos, cardViewSolEnviadas, cardViewSolPendientes,
                    expandableIDVivienda, expandableMisAmigos, expandableSolEnviadas,
                    expandableSolPendientes, fab, imageViewIDVivienda, imageViewMisAmigos,
                    imageViewSolEnviadas, imageViewSolPendientes, recyclerViewMisAmigos,
                    recyclerViewSolEnviadas, recyclerViewSolPendientes, rootLinearLayout,
                    swipeRefreshLayout, textViewIDViviendaID, textViewIDViviendaVivienda,
                    textViewMisAmigosNoAmigos, textViewSolEnviadasNoSols, textViewSolEnviadasTitulo,
                    textViewSolPendientesNoSols, textViewSolPendientesTitulo);

            // rootLinearLayout must have a LayoutTransition from its layout, or
            // getLayoutTransition returns null and the next line throws. Disabling DISAPPEARING
            // stops hidden children from animating out, while CHANGING animates the container as
            // its children change size.
            LayoutTransition transition = rootLinearLayout.getLayoutTransition();
            transition.disableTransitionType(LayoutTransition.DISAPPEARING);
            transition.enableTransitionType(LayoutTransition.CHANGING);

            // Both titles start with a count of 0; the format strings take the count as their
            // argument.
            int count = 0;
            binding.textViewSolPendientesTitulo.setText(getString(R.string.norrilix_solicitudes_pendientes_titulo, count));
            binding.textViewSolEnviadasTitulo.setText(getString(R.string.norrilix_solicitudes_enviadas_titulo, count));

            // The spinner shows from the start; later pulls reach onRefresh through the listener
            // set next.
            binding.swipeRefreshLayout.setRefreshing(true);
            binding.swipeRefreshLayout.setOnRefreshListener(this);

            SharedPreferences preferences = App.getPreferences();
            // Missing preference entries are read as empty strings, not null, before title casing.
            ownerName = DateUtilsKt.toTitleCase(preferences.getString(App.housingDetailKey(), ""));
            housingName = DateUtilsKt.toTitleCase(preferences.getString(App.fraccionamientoNameKey(), "")
                    .replaceAll("(?i)residencial\\s+", ""));
            binding.textViewIDViviendaVivienda.setText(ownerName + " - " + housingName);

            sectionLayouts[0] = binding.expandableIDVivienda;
            sectionLayouts[1] = binding.expandableSolPendientes;
            sectionLayouts[2] = binding.expandableSolEnviadas;
            sectionLayouts[3] = binding.expandableMisAmigos;

            sectionArrows[0] = binding.imageViewIDVivienda;
            sectionArrows[1] = binding.imageViewSolPendientes;
            sectionArrows[2] = binding.imageViewSolEnviadas;
            sectionArrows[3] = binding.imageViewMisAmigos;

            // Every section starts collapsed, and the three lists start hidden as well.
            for (LinearLayout layout : sectionLayouts) {
                layout.setVisibility(View.GONE);
            }
            binding.recyclerViewSolPendientes.setVisibility(View.GONE);
            binding.recyclerViewSolEnviadas.setVisibility(View.GONE);
            binding.recyclerViewMisAmigos.setVisibility(View.GONE);

            binding.cardViewIDVivienda.setOnClickListener(this);
            binding.cardViewSolPendientes.setOnClickListener(this);
            binding.cardViewSolEnviadas.setOnClickListener(this);
            binding.cardViewMisAmigos.setOnClickListener(this);

            // A single listener class serves all four buttons; they are told apart by the integer
            // passed with the fragment.
            binding.fab.setOnClickListener(new NorriLixClickListener(this, 0));
            binding.buttonIDViviendaCopiar.setOnClickListener(new NorriLixClickListener(this, 1));
            binding.buttonIDViviendaCompartir.setOnClickListener(new NorriLixClickListener(this, 2));
            binding.buttonIDViviendaGenerar.setOnClickListener(new NorriLixClickListener(this, 3));

            pendingAdapter = new PendingRequestsAdapter(this);
            binding.recyclerViewSolPendientes.setAdapter(pendingAdapter);
            sentAdapter = new SentRequestsAdapter(this);
            binding.recyclerViewSolEnviadas.setAdapter(sentAdapter);
            friendsAdapter = new FriendsAdapter(this);
            binding.recyclerViewMisAmigos.setAdapter(friendsAdapter);

            // Runs onClick for section 3 while its flag is still false, so the friends section
            // opens with the down arrow. It must come after sectionLayouts and sectionArrows are
            // filled.
            binding.cardViewMisAmigos.callOnClick(); // Expand the friends section

            // Created last, once the binding, arrays and adapters are in place; loadNetworkInfo
            // starts the first load.
            presenter = new ScreenPresenter(this);
            presenter.loadNetworkInfo();

            return view;
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // layout id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * An action of 1 asks to accept the request at position, and any other value asks to reject
     * it; the confirm listener gets mode 0 to accept and 1 to reject. Nothing shows while
     * isLoading is true, and position must be a valid index into pendingAdapter.items.
     */
    public void showRequestDecisionDialog(int position, int action) {
        if (action == 1) {
            if (!isLoading) {
                PendingRequest request = pendingAdapter.items.get(position);
                // The dialog names the emitting household's fraccionamiento, title-cased.
                String housingName = DateUtilsKt.toTitleCase(request.solicitud.viviendaEmite.fraccionamiento.nombre);
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.norrilix_solicitudes_pendientes_aceptar_title))
                        .setMessage(getString(R.string.norrilix_solicitudes_pendientes_aceptar_msg, housingName))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.yes, new DialogConfirmListener(this, request, 0))
                        .show();
            }
        } else if (!isLoading) {
            PendingRequest request = pendingAdapter.items.get(position);
            String housingName = DateUtilsKt.toTitleCase(request.solicitud.viviendaEmite.fraccionamiento.nombre);
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.norrilix_solicitudes_pendientes_rechazar_title))
                    .setMessage(getString(R.string.norrilix_solicitudes_pendientes_rechazar_msg, housingName))
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.yes, new DialogConfirmListener(this, request, 1))
                    .show();
        }
    }

    /**
     * Formats the resource with count; when count is positive and highlight is set, only the text
     * between the first "(" and the first ")" turns lightRed. For "Pendientes (3)", the span runs
     * from index 12 to 13 and covers just the 3. In that case the text must contain both
     * parentheses in that order for the span bounds to be valid.
     */
    public final void setCountText(int count, TextView text, int stringResource, boolean highlight) {
        String string = requireContext().getString(stringResource, count);
        if (count > 0 && highlight) {
            SpannableString ss = new SpannableString(string);
            ss.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.lightRed)),
                    string.indexOf("(") + 1, string.indexOf(")"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(ss);
        } else {
            text.setText(string);
        }
    }

    @Override
    public void onRefresh() {
        // A pull while a load is running is ignored instead of starting a second load.
        if (isLoading) {
            return;
        }

        presenter.loadNetworkInfo();
    }

    @Override
    public void onClick(View view) {
        // Stays 0 when the id matches none of the four cards, which selects the household-ID
        // section.
        int section = NO_SECTION;
        if (view.getId() == R.id.cardViewIDVivienda) {
            section = 0;
        } else if (view.getId() == R.id.cardViewSolPendientes) {
            section = 1;
        } else if (view.getId() == R.id.cardViewSolEnviadas) {
            section = 2;
        } else if (view.getId() == R.id.cardViewMisAmigos) {
            section = 3;
        }
        // Reads the flag before flipping it: a collapsed section (false) becomes visible with the
        // down arrow, and an expanded one goes back to GONE with the right arrow; the flag is then
        // inverted.
        sectionLayouts[section].setVisibility(
                sectionExpanded[section] ? View.GONE : View.VISIBLE);
        sectionArrows[section].setImageResource(
                sectionExpanded[section] ? R.drawable.ic_baseline_keyboard_arrow_right_24
                        : R.drawable.ic_baseline_keyboard_arrow_down_24);
        sectionExpanded[section] = !sectionExpanded[section];
    }

    /**
     * Exactly one of the list and its empty-state text is visible: a count of 0 shows the text,
     * and any other count, even a negative one, shows the list.
     */
    public final void toggleListVisibility(int count, RecyclerView view, TextView text) {
        view.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
        text.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
