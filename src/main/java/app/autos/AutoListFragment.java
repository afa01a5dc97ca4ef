/*
 * Shows the user's autos in a swipe-refreshable list and relays user actions to an AutoPresenter
 * it creates in onCreateView. The list loads on each resume and each swipe. The floating button
 * opens the add dialog, targeted at this fragment with request code 1, and that dialog's result
 * returns through onActivityResult, which sends an add or a modify request. The presenter's result
 * handlers call back into the control, refresh and toast helpers here, so onCreateView must have
 * run before any of them.
 */
package app.autos;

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

import java.util.ArrayList;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.Auto;

import autos.AutoAdapter;
import app.ui.EventsBinding;
import views.ViewFinder;

public class AutoListFragment extends Fragment implements AutosView, AutoAdapter.AutoAdapterListener, SwipeRefreshLayout.OnRefreshListener {
    public static final int REQUEST_CODE = 0;
    /**
     * The presenter edits this adapter's items directly and sends the change notifications itself.
     */
    public AutoAdapter adapter;
    public AutoPresenter presenter;
    /**
     * Modal wait dialog shown while a modify request runs; the presenter's handlers dismiss it
     * when results arrive.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the views located in onCreateView; it is null until then.
     */
    public EventsBinding binding;

    /**
     * Handles the add dialog's result. requestCode 1 is the code set by the click listener's
     * setTargetFragment. resultCode 1 means a new auto to add, 2 an edited auto to save, and any
     * other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            String empty = "";
            if (resultCode == 1) {
                // The dialog returns the auto under the "auto" extra.
                Auto auto = (Auto) intent.getExtras().getSerializable("auto");
                AutoPresenter autoPresenter = this.presenter;
                AutosView autosView = autoPresenter.view;
                // Controls stay disabled and the spinner stays on until ActionResultCallback
                // reports through onStatusResult, which re-enables them.
                if (autosView != null) {
                    ((AutoListFragment) autosView).disableControls();
                    ((AutoListFragment) autoPresenter.view).showRefreshing();
                }
                RequestContext requestContext = autoPresenter.model;
                // Reads the stored password and user name, refreshing the context's preferences
                // handle as a side effect. Either may be null if never stored, and they go to the
                // API in that order.
                String string = (requestContext.preferences = App.getPreferences()).getString(App.getPasswordKey(), null);
                String string2 = requestContext.preferences.getString(App.getUserKey(), null);
                // Null fields are replaced before sending (empty text for strings, 0 for the year,
                // Status.D for the status), so the request always carries every field.
                String marca = auto.getMarca() == null ? "" : auto.getMarca();
                String modelo = auto.getModelo() == null ? "" : auto.getModelo();
                int ano = auto.getAno() == null ? 0 : auto.getAno().intValue();
                String color = auto.getColor() == null ? "" : auto.getColor();
                String origen = auto.getOrigen() == null ? "" : auto.getOrigen();
                String placa = auto.getPlaca() != null ? auto.getPlaca() : empty;
                Auto.Status status = auto.getStatus() == null ? Auto.Status.D : auto.getStatus();
                requestContext.api.agregarAuto(string, string2, marca, modelo, ano, color, origen, placa, status).enqueue(new ActionResultCallback(requestContext));
            } else if (resultCode == 2) {
                Auto auto = (Auto) intent.getExtras().getSerializable("auto");
                // Position of the edited row in the list, or -1 if the extra is absent; it travels
                // with the auto to AutoResultCallback.
                int intExtra = intent.getIntExtra("position", -1);
                AutoPresenter autoPresenter = this.presenter;
                AutosView autosView = autoPresenter.view;
                // Editing blocks the screen with the progress dialog rather than the swipe
                // spinner.
                if (autosView != null) {
                    ((AutoListFragment) autosView).disableControls();
                    ((AutoListFragment) autoPresenter.view).progressDialog.show();
                }
                RequestContext requestContext = autoPresenter.model;
                String string = (requestContext.preferences = App.getPreferences()).getString(App.getPasswordKey(), null);
                String string2 = requestContext.preferences.getString(App.getUserKey(), null);
                String marca = auto.getMarca() == null ? "" : auto.getMarca();
                String modelo = auto.getModelo() == null ? "" : auto.getModelo();
                int ano = auto.getAno() == null ? 0 : auto.getAno().intValue();
                String color = auto.getColor() == null ? "" : auto.getColor();
                String origen = auto.getOrigen() == null ? "" : auto.getOrigen();
                String placa = auto.getPlaca() == null ? "" : auto.getPlaca();
                Auto.Status status = auto.getStatus() == null ? Auto.Status.D : auto.getStatus();
                String pin = auto.getPin() == null ? "" : auto.getPin();
                String tarjeta = auto.getTarjeta() != null ? auto.getTarjeta() : empty;
                // Sends the id together with every editable field, including pin and tarjeta,
                // which the add request does not carry.
                requestContext.api.modificarAuto(string, string2, auto.getId_auto(), marca, modelo, ano, color,
                        origen, placa, status, pin, tarjeta).enqueue(new AutoResultCallback(requestContext, auto, intExtra));
            }
        }
    }

    /**
     * Finds each required child view in turn and updates id before each lookup. If one is missing,
     * the thrown exception names that view's resource; for example, a missing swipe layout ends
     * the message with the resource name of R.id.swipe.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_auto, viewGroup, false);
        int id = R.id.Recycler;
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.Recycler);
        if (recycler != null) {
            id = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(inflate, R.id.fab);
            if (fab != null) {
                id = R.id.mainMsg;
                TextView mainMsg = (TextView) ViewFinder.findChildViewById(inflate, R.id.mainMsg);
                if (mainMsg != null) {
                    id = R.id.swipe;
                    SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.swipe);
                    if (swipe != null) {
                        id = R.id.textViewEmpty;
                        TextView textViewEmpty = (TextView) ViewFinder.findChildViewById(inflate, R.id.textViewEmpty);
                        if (textViewEmpty != null) {
                            this.binding = new EventsBinding((CoordinatorLayout) inflate, recycler, fab, mainMsg, swipe,
                                    textViewEmpty, 0);
                            (this.progressDialog = new ProgressDialog(getActivity())).setMessage(getString(R.string.misc_espere));
                            this.binding.swipeRefresh.setOnRefreshListener(this);
                            this.binding.recyclerView.setNestedScrollingEnabled(false);
                            // A type 0 listener opens the add-auto dialog targeted at this
                            // fragment.
                            this.binding.fab.setOnClickListener(new ViewClickListener(this));
                            // The adapter starts empty; the first load fills it in onAutosLoaded.
                            this.adapter = new AutoAdapter(new ArrayList<>(), this);
                            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
                            this.binding.recyclerView.setAdapter(this.adapter);
                            // Created last, after binding and adapter exist, because every
                            // presenter handler reads them.
                            this.presenter = new AutoPresenter(this);
                            return inflate;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which covers both the first display and returns from other
        // screens.
        this.presenter.loadAutos();
    }

    public void showRefreshing() {
        this.binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        this.presenter.loadAutos();
    }

    /**
     * Blocks new taps on the list and the add button while a request is in flight; the presenter's
     * result handlers call enableControls.
     */
    public void disableControls() {
        this.binding.recyclerView.setEnabled(false);
        this.binding.fab.setEnabled(false);
    }

    public void enableControls() {
        this.binding.recyclerView.setEnabled(true);
        this.binding.fab.setEnabled(true);
    }

    public void hideRefreshing() {
        this.binding.swipeRefresh.setRefreshing(false);
    }

    public void showToast(String str) {
        // A null message is skipped, so failures reported without text show no toast.
        if (str != null) {
            Toast.makeText(App.getAppContext(), str, 0).show();
        }
    }
}
