/*
 * Shows a list of product records. On view creation it looks up the required child views, builds
 * the binding, sets up the list, a swipe-to-refresh handler and two activity result launchers, and
 * asks the presenter to load data. The presenter is asked to start a request on creation, on every
 * resume and on each pull-to-refresh, and to cancel requests when the fragment is destroyed.
 * Results from launched screens come back through ResultListener, which may also trigger a reload.
 */
package app.productos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import comprobantes.adapter.ProductAdapter;
import app.autos.ViewClickListener;
import app.dispatch.TaskDispatcher;
import app.ui.ProductsBinding;

import java.util.ArrayList;

import sigue.com.privada.R;

public class ProductsFragment extends Fragment implements ProductosView, SwipeRefreshLayout.OnRefreshListener, ProductAdapter.ItemClickListener {
    /**
     * The mode value given to the edit launcher's ResultListener; the delete launcher uses 1.
     */
    public static final int DEFAULT_MODE = 0;
    public ProductAdapter adapter;
    public ProductsBinding binding;
    public ActivityResultLauncher<Intent> deleteLauncher;
    public ActivityResultLauncher<Intent> editLauncher;
    public TaskDispatcher presenter;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(R.layout.fragment_productos, (ViewGroup) null, false);
        // id tracks the view being looked up, so the exception below names the first one that is
        // missing.
        int id = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (floatingActionButton != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    id = R.id.textViewMsg;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewMsg);
                    if (textView != null) {
                        this.binding = new ProductsBinding((CoordinatorLayout) view, floatingActionButton, recyclerView, swipeRefreshLayout, textView, 1);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        // 1 is LinearLayoutManager.VERTICAL.
                        linearLayoutManager.setOrientation(1);
                        this.binding.recyclerView.setHasFixedSize(true);
                        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
                        // 8 is View.GONE, so the list starts hidden.
                        this.binding.recyclerView.setVisibility(8);
                        ProductsBinding productsBinding = this.binding;
                        productsBinding.swipeRefreshLayout.setOnRefreshListener(this);
                        productsBinding.fab.setOnClickListener(new ViewClickListener(this));
                        // Starts with an empty list and gets this fragment as its item click
                        // listener.
                        this.adapter = new ProductAdapter(getContext(), new ArrayList(), this);
                        this.binding.recyclerView.setAdapter(this.adapter);
                        TaskDispatcher taskDispatcher = new TaskDispatcher(this);
                        this.presenter = taskDispatcher;
                        // Together with onResume, the first display runs startRequest twice: once
                        // here and again when the fragment resumes.
                        taskDispatcher.startRequest();
                        // Edit results use mode 0 and delete results use mode 1; ResultListener
                        // decides from the mode whether to reload and whether to show a toast.
                        this.editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultListener(this, DEFAULT_MODE));
                        this.deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultListener(this, 1));
                        return this.binding.root;
                    }
                }
            }
        }
        // Reached when any lookup above returns null; the message carries the resource name of
        // that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's outstanding requests only after the superclass has run its
        // destroy step.
        this.presenter.cancelRequests();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.presenter.startRequest();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Pull-to-refresh reuses the same request as creation and resume.
        this.presenter.startRequest();
    }
}
