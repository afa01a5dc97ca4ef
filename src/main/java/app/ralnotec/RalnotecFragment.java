/*
 * Builds the ralnotec screen and hands loading to a TaskDispatcher: onCreateView checks the
 * required views, wires the list, the refresh gesture, the floating button and the adapter, starts
 * the first request and registers an activity-result launcher. Reloads come from onResume and
 * onRefresh, which both call startRequest, and onDestroy cancels pending requests through the same
 * dispatcher. The loaded flag keeps the initial request and the first resume from overlapping.
 * showLoading drives the refresh spinner, and showDialog shows a one-button message.
 */
package app.ralnotec;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import autos.DialogOkListener;
import app.autos.ViewClickListener;
import app.dispatch.TaskDispatcher;
import app.ui.ProductsBinding;

import mensualidadesadapter.RalnotecAdapter;

import app.support.ComprobantesTabConfig;

import java.util.ArrayList;

import sigue.com.privada.R;
import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad;

/**
 * List screen for ralnotec; the presenter fills it and it supports pull-to-refresh, a
 * floating action button and row actions through the adapter.
 */
public class RalnotecFragment extends Fragment implements RalnotecView, SwipeRefreshLayout.OnRefreshListener, RalnotecAdapter.Listener {
    public static final int DEFAULT_MODE = 0;
    public ProductsBinding binding;
    public RalnotecAdapter adapter;
    public AlertDialog dialogBuilder;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public TaskDispatcher presenter;
    /**
     * False until the first onResume after view creation; from then on each resume reloads.
     */
    public boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container; the fragment manager attaches the returned view.
        View view = getLayoutInflater().inflate(R.layout.fragment_ralnotec, null, false);

        // Look up the required views; a missing one is reported by its resource name
        int missingId = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
        // missingId is set before each lookup, so the exception names the first absent view; e.g.
        // with fab and recyclerView present but no swipeRefreshLayout, the message names
        // swipeRefreshLayout.
        if (fab != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                        R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    missingId = R.id.textViewMsg;
                    TextView textViewMsg = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMsg);
                    if (textViewMsg != null) {
                        // The cast requires the layout root to be a CoordinatorLayout.
                        binding = new ProductsBinding((CoordinatorLayout) view, fab, recyclerView,
                                swipeRefreshLayout, textViewMsg, 0);

                        // Reset on every view creation so the first call to onResume after this does not
                        // start a second request on top of startRequest.
                        loaded = false;

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.GONE);

                        binding.swipeRefreshLayout.setOnRefreshListener(this);

                        binding.fab.setOnClickListener(new ViewClickListener(this));

                        // The adapter starts empty; rows come later, and row actions come back
                        // through this fragment as the adapter's listener.
                        adapter = new RalnotecAdapter(getContext(), new ArrayList<Mensualidad>(), this);
                        binding.recyclerView.setAdapter(adapter);

                        presenter = new TaskDispatcher(this);
                        // The first load starts here; later reloads come from onResume and from
                        // pull-to-refresh.
                        presenter.startRequest();

                        // Results from activities started through this launcher go to a
                        // ComprobantesTabConfig built around this fragment.
                        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                new ComprobantesTabConfig(this));

                        // Both binding variants keep the same root view
                        CoordinatorLayout root;
                        switch (binding.type) {
                            case 0:
                                root = binding.root;
                                break;
                            default:
                                root = binding.root;
                                break;
                        }
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Trace: creation starts one request with loaded false; the first resume only sets loaded
        // to true; every later resume, such as returning from another screen, calls startRequest
        // again.
        if (loaded) presenter.startRequest();
        loaded = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled through the dispatcher created in onCreateView.
        presenter.cancelRequests();
    }

    public void showLoading(boolean status) {

        // True shows the refresh spinner and false hides it; nothing else in the view changes.
        if (status) {

            binding.swipeRefreshLayout.setRefreshing(true);

        } else {

            binding.swipeRefreshLayout.setRefreshing(false);

        }

    }

    public final void showDialog(String title, String message) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(android.R.string.ok, null);
        // The dismiss listener runs however the dialog closes, whether by OK, back or a tap
        // outside.
        dialogBuilder.setOnDismissListener(new DialogOkListener(this));
        dialogBuilder.show();

    }

    @Override
    public void onRefresh() {
        // The spinner is not set here, because the swipe gesture itself shows it.
        presenter.startRequest();
    }

}
