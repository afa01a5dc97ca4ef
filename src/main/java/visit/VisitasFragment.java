/*
 * Shows the visit list screen and acts as the view for ScreenPresenter. onCreateView binds the
 * required views, prepares a progress dialog, and wires swipe-to-refresh, the floating button and
 * an initially empty VisitasAdapter. It then creates the presenter and calls checkDelinquency.
 * Refreshes go through the presenter's model, a VisitasRepository, which tags its requests
 * "VisitasRepository" so that onPause can cancel them. Results from other screens arrive in
 * onActivityResult and either update one visit or reload the list.
 */
package visit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.autos.ViewClickListener;
import app.compras.ScreenPresenter;
import app.ui.EventsBinding;
import views.ViewFinder;
import adapters.VisitasAdapter;

import java.util.ArrayList;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.visitas.model.ParametrosCajuela;
import sigue.com.privada.visitas.model.Visita;

public class VisitasFragment extends Fragment implements VisitasView, SwipeRefreshLayout.OnRefreshListener, VisitasAdapter.VisitaItemListener {

    public static final int REQUEST_CODE = 0;

    /**
     * Created in onCreateView; onPause and onRefresh read it, so both assume the view has been
     * built.
     */
    public ScreenPresenter presenter;
    public ParametrosCajuela params;
    public VisitasAdapter adapter;
    public EventsBinding binding;
    /**
     * The same instance is shown and dismissed by showProgress.
     */
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater root, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = root.inflate(R.layout.fragment_visitas, viewGroup, false);

        // Resolve each required child view; the id of the first missing one is reported
        int missingId = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
        if (fab != null) {
            missingId = R.id.mainMsg;
            TextView mainMsg = (TextView) ViewFinder.findChildViewById(view, R.id.mainMsg);
            if (mainMsg != null) {
                missingId = R.id.swipeVisita;
                SwipeRefreshLayout swipeVisita = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeVisita);
                if (swipeVisita != null) {
                    missingId = R.id.textViewEmpty;
                    TextView textViewEmpty = (TextView) ViewFinder.findChildViewById(view, R.id.textViewEmpty);
                    if (textViewEmpty != null) {
                        missingId = R.id.visitasRecycler;
                        RecyclerView visitasRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.visitasRecycler);
                        if (visitasRecycler != null) {
                            // The root view is cast to CoordinatorLayout, so the layout's root
                            // must be one.
                            binding = new EventsBinding((CoordinatorLayout) view, fab, mainMsg, swipeVisita,
                                    textViewEmpty, visitasRecycler);

                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setMessage(getString(R.string.misc_espere));

                            binding.swipeRefresh.setOnRefreshListener(this);
                            binding.recyclerView.setNestedScrollingEnabled(false);
                            binding.fab.setOnClickListener(new ViewClickListener(this));

                            // The adapter starts with an empty list and uses this fragment as its
                            // item listener.
                            adapter = new VisitasAdapter(getContext(), new ArrayList<>(), this);
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
                            binding.recyclerView.setAdapter(adapter);

                            // Built after the binding, adapter and progress dialog exist, so any
                            // view method it calls finds them ready.
                            presenter = new ScreenPresenter(this);
                            presenter.checkDelinquency();

                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both casts assume the presenter's model is a VisitasRepository. Cancelling by the tag
        // that fetchVisitas sets stops pending list loads, and Volley then delivers no callback
        // for them while the screen is paused.
        VisitasDataSource model = (VisitasDataSource) presenter.model;

        ((VisitasRepository) model).queue.cancelAll("VisitasRepository");
    }

    @Override
    public void onRefresh() {
        // Buttons are disabled and the spinner shown only while the presenter still has a view;
        // the fetch starts either way.
        ScreenPresenter presenter = this.presenter;
        if (presenter.view != null) {
            ((VisitasFragment) presenter.view).disableButtons();
            ((VisitasFragment) presenter.view).showRefreshing(true);
        }
        ((VisitasRepository) presenter.model).fetchVisitas();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 is handled. Result 1 carries an edited Visita under "visita" and its
        // position, which defaults to -1 if absent; this case needs non-null data. Result 3
        // reloads the whole list, and any other result is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                Visita visit = (Visita) data.getExtras().getSerializable("visita");
                int position = data.getIntExtra("position", -1);
                presenter.updateVisit(visit, position);

                return;
            }
            if (resultCode == 3) {
                onRefresh();
            }
        }
    }

    /**
     * onRefresh calls this before fetching. enableButtons turns the list and the floating button
     * back on together.
     */
    public void disableButtons() {
        binding.recyclerView.setEnabled(false);
        binding.fab.setEnabled(false);
    }

    public void enableButtons() {
        binding.recyclerView.setEnabled(true);
        binding.fab.setEnabled(true);
    }

    public void showProgress(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    public void showRefreshing(boolean show) {
        binding.swipeRefresh.setRefreshing(show);
    }

    /**
     * A null message falls back to the generic unexpected-error string, so callers may pass null
     * when the server gave no text.
     */
    public void showError(String message) {
        String msg = message;
        if (message == null) {
            msg = getString(R.string.misc_error_inesperado);
        }

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
