/*
 * Hosts the purchases list: onCreateView inflates the layout, confirms its three required views,
 * wraps them in a RefreshListBinding, sets up a vertical list and creates the ScreenPresenter that
 * every later load goes through. The list and the empty text start hidden, and the spinner is on
 * before the first loadSales call. onResume and onRefresh use the presenter field, which only
 * onCreateView sets.
 */
package app.compras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.RefreshListBinding;

import app.compras.adapters.ComprasAdapter;

import sigue.com.privada.R;

/**
 * Purchases list screen that loads when created, loads again on resume and reloads on pull-to-refresh.
 */
public class ComprasFragment extends Fragment implements ComprasView, ComprasAdapter.OnCompraClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_MODE = 0;
    public ScreenPresenter presenter;
    public RefreshListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_finanzas_compras, container, false);

        // Look up the required views; a missing one is reported by its resource name
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(fragmentView, R.id.recyclerView);
        // Each lookup sets missingId first, so the exception names the first absent view; e.g. a
        // layout with recyclerView but no swipeRefreshLayout reports swipeRefreshLayout.
        if (recyclerView != null) {
            missingId = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(fragmentView, R.id.swipeRefreshLayout);
            if (refreshLayout != null) {
                missingId = R.id.textViewMsg;
                TextView emptyView = (TextView) ViewBindings.findChildViewById(fragmentView, R.id.textViewMsg);
                if (emptyView != null) {
                    // The cast requires the layout root to be a FrameLayout, otherwise a
                    // ClassCastException is thrown here.
                    binding = new RefreshListBinding((FrameLayout) fragmentView, recyclerView, refreshLayout, emptyView, 0);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.recyclerView.setHasFixedSize(true);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    binding.recyclerView.setVisibility(View.GONE);

                    binding.emptyView.setVisibility(View.GONE);

                    binding.refreshLayout.setOnRefreshListener(this);
                    // The spinner is turned on before the request, so loading shows while the
                    // first call is in flight.
                    binding.refreshLayout.setRefreshing(true);

                    presenter = new ScreenPresenter(this);
                    presenter.loadSales();

                    return fragmentView;
                }
            }
        }
        String resourceName = fragmentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the one right after onCreateView, so the list reloads
        // each time the screen comes back to the foreground.
        presenter.loadSales();
    }

    @Override
    public void onRefresh() {

        // Keeps the spinner on for the reload, matching the state set in onCreateView.
        binding.refreshLayout.setRefreshing(true);
        presenter.loadSales();

    }

}
