/*
 * Shows the list of domestic service records in a swipe-to-refresh RecyclerView and handles the
 * results of the add and edit dialogs. onCreateView builds the binding, adapter and TaskDispatcher
 * presenter and starts the first load, and a swipe calls the same load. Results come back through
 * onActivityResult. Result code 1 sends a new record to the server through the presenter's
 * DomesticoRepository payload and a DomesticoSaveCallback. Result code 2 hands an edited record
 * and its list position to the presenter. disableButtons and showProgress lock the list and the
 * floating button and show the refresh spinner.
 */
package app.domestico;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.domestico.adapters.ServicioDomesticoAdapter;

import app.autos.ViewClickListener;
import app.dispatch.TaskDispatcher;
import app.ui.EventsBinding;

import java.util.ArrayList;
import java.util.Objects;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.ServicioDomestico;

import views.ViewFinder;

public class DomesticoFragment extends androidx.fragment.app.Fragment implements 
DomesticoView, SwipeRefreshLayout.OnRefreshListener, ServicioDomesticoAdapter.Listener {

    public static final int requestCode = 0;
    /**
     * Created in onCreateView, but nothing in this class shows it.
     */
    public ProgressDialog progressDialog;
    public ServicioDomesticoAdapter adapter;
    /**
     * Created in onCreateView with this fragment as its target; onActivityResult reads both its
     * target and its payload.
     */
    public TaskDispatcher presenter;
    public EventsBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 is handled; results with any other request code are ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                // Placed under the "domestico" key by AddDomesticoClickListener.
                ServicioDomestico servicioDomestico2 = (ServicioDomestico) 
                intent.getExtras().getSerializable("domestico");
                this.presenter.loadServicios();
                TaskDispatcher vigilantePresenter = this.presenter;
                // target is the view passed to the TaskDispatcher constructor, here this fragment,
                // which the cast to DomesticoFragment relies on. The null check skips locking the
                // UI when no view is attached.
                DomesticoView view = (DomesticoView) vigilantePresenter.target;
                if (view != null) {
                    ((DomesticoFragment) view).disableButtons();
                    ((DomesticoFragment) vigilantePresenter.target).showProgress();
                }
                // The payload must be a DomesticoRepository; requireNonNull fails early when it is
                // missing.
                DomesticoRepository eventoPresenter = 
                (DomesticoRepository) vigilantePresenter.payload;
                Objects.requireNonNull(eventoPresenter);
                // The user id and token are read from preferences on every save, and either one is
                // null when its key is not stored.
                SharedPreferences preferences = App.getPreferences();
                eventoPresenter.preferences = preferences;
                String userId = 
                preferences.getString(App.getUserKey(), null);
                SharedPreferences preferences2 = eventoPresenter.preferences;
                String token = preferences2.getString(App.getPasswordKey(), null);
                // Null name parts are sent as empty strings, so a record with no materno posts ""
                // for it.
                String nombre = servicioDomestico2.getNombre() == null ? "" : servicioDomestico2
                .getNombre();
                String paterno = servicioDomestico2.getPaterno() == null ? "" : servicioDomestico2
                .getPaterno();
                // DomesticoSaveCallback reports the outcome through the repository's
                // dispatcher.onServicioSaved.
                eventoPresenter.api.agregarServicioDomestico(userId, token, nombre, paterno, 
                servicioDomestico2
                .getMaterno() == null ? "" : servicioDomestico2.getMaterno()).enqueue(new DomesticoSaveCallback(eventoPresenter));
            } else if (resultCode == 2) {
                ServicioDomestico servicioDomestico = (ServicioDomestico) 
                intent.getExtras().getSerializable("domestico");
                // This is -1 when there is no "position" extra; EditDomesticoClickListener sets
                // one on each edit result.
                int position = intent.getIntExtra("position", -1);
                this.presenter.updateServicio(servicioDomestico, position);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, 
    Bundle bundle) {
        // id tracks the view being checked, so the exception at the end names the first missing
        // one.
        View inflate = layoutInflater.inflate(R.layout.fragment_domestico, viewGroup, false);
        int id = R.id.domesticoRecycler;
        RecyclerView domesticoRecycler = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.domesticoRecycler);
        if (domesticoRecycler != null) {
            id = R.id.fab;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildViewById(inflate, R.id.fab);
            if (floatingActionButton != null) {
                id = R.id.mainMsg;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.mainMsg);
                if (textView != null) {
                    id = R.id.swipeDomestico;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.swipeDomestico);
                    if (swipeRefreshLayout != null) {
                        id = R.id.textViewEmpty;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.textViewEmpty);
                        if (textView2 != null) {
                            binding = new EventsBinding((CoordinatorLayout) inflate, domesticoRecycler, floatingActionButton, textView, swipeRefreshLayout, textView2, 1);
                            this.progressDialog = new ProgressDialog(getActivity());
                            this.progressDialog.setMessage(getString(R.string.misc_espere));
                            this.binding.swipeRefresh.setOnRefreshListener(this);
                            this.binding.recyclerView.setNestedScrollingEnabled(false);
                            this.binding.fab.setOnClickListener(new ViewClickListener(this));
                            // The adapter starts empty, and this fragment receives its item events
                            // as ServicioDomesticoAdapter.Listener.
                            this.adapter = new ServicioDomesticoAdapter(new ArrayList<>(), this);
                            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
                            this.binding.recyclerView.setAdapter(this.adapter);
                            // The presenter is created only after the binding and adapter exist,
                            // and the first load starts right away.
                            this.presenter = new TaskDispatcher(this);
                            this.presenter.loadServicios();
                            return this.binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void disableButtons() {
        // Called together with showProgress before the save request is queued in onActivityResult.
        this.binding.recyclerView.setEnabled(false);
        this.binding.fab.setEnabled(false);
    }

    public void enableButtons() {
        this.binding.recyclerView.setEnabled(true);
        this.binding.fab.setEnabled(true);
    }

    public void hideProgress() {
        // Progress here means the swipe-refresh spinner, not progressDialog.
        this.binding.swipeRefresh.setRefreshing(false);
    }

    public void showProgress() {
        this.binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        this.presenter.loadServicios();
    }

    public void showMessage(String str) {
        // A null message is ignored, so callers can pass null when there is nothing to show.
        if (str != null) {
            Toast.makeText(App.getAppContext(), str, Toast.LENGTH_SHORT).show();
        }
    }
}
