/*
 * Sets up a swipe-to-refresh list screen driven by ScreenPresenter. onCreateView binds the layout,
 * hides the list and the empty message, starts the spinner, creates the presenter, and queues a
 * finance check through the presenter's CuotasModel; the result comes back through RefreshCallback
 * to presenter.onFinanceCheck. Later loads go through presenter.loadCuotas, started by a swipe or
 * by each resume after the first. The presenter is created only in onCreateView, so onResume and
 * onRefresh rely on that having run.
 */
package finanzas;

import android.content.SharedPreferences;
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
import views.ViewFinder;

import app.ui.RefreshListBinding;

import installments.CuotaAdapter;

import java.util.Objects;

import app.compras.ScreenPresenter;

import qr.FraccionamientoIdReader;

import sigue.com.privada.App;
import sigue.com.privada.R;

import network.MultipartRequestFactory;

public class CuotasFragment extends Fragment implements CuotaAdapter.OnCuotaClickListener, SwipeRefreshLayout.OnRefreshListener, CuotasView
{
    public static final int DEFAULT_INDEX = 0;
    public RefreshListBinding binding;
    /**
     * Set to false on each view creation, so the first onResume after it does not call loadCuotas.
     */
    public boolean resumed;
    public ScreenPresenter presenter;
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_finanzas_cuotas, viewGroup, false);
        this.resumed = false;
        // n tracks the ID being looked up, so the exception below names the first view that was
        // not found.
        int n = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            n = R.id.swipeRefreshLayout;
            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewFinder.findChildViewById(inflate, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout != null) {
                n = R.id.textViewMsg;
                final TextView textView = (TextView)ViewFinder.findChildViewById(inflate, R.id.textViewMsg);
                if (textView != null) {
                    // The binding is built only when all three views exist; otherwise control
                    // falls through to the NullPointerException.
                    this.binding = new RefreshListBinding((FrameLayout)inflate, recyclerView, swipeRefreshLayout, textView, 1);
                    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
                    // Orientation 1 is vertical.
                    linearLayoutManager.setOrientation(1);
                    this.binding.recyclerView.setHasFixedSize(true);
                    this.binding.recyclerView.setLayoutManager(linearLayoutManager);
                    // 8 is View.GONE, which hides both the list and the empty message while the
                    // spinner runs.
                    this.binding.recyclerView.setVisibility(8);
                    this.binding.emptyView.setVisibility(8);
                    this.binding.refreshLayout.setOnRefreshListener(this);
                    this.binding.refreshLayout.setRefreshing(true);
                    this.presenter = new ScreenPresenter(this);
                    final ScreenPresenter presenter = this.presenter;
                    // The presenter owns the model, and the cast expects a CuotasModel. prefs must
                    // be set on the model before the id lookup and the request below use it.
                    final CuotasModel model = (CuotasModel) presenter.model;
                    Objects.requireNonNull(model);
                    final SharedPreferences sharedPreferences = App.getPreferences();
                    model.prefs = sharedPreferences;
                    // Example URL: apiBase + "/mobile-back/fraccionamientos/" + id +
                    // "/checkfinanzas". If read returns null, the text "null" becomes the
                    // path segment.
                    final String id = FraccionamientoIdReader.read(sharedPreferences, 0);
                    final StringBuilder sb = new StringBuilder();
                    sb.append(model.apiBase);
                    sb.append("/mobile-back/fraccionamientos/");
                    sb.append(id);
                    sb.append("/checkfinanzas");
                    final String string = sb.toString();
                    final int n2 = 0;
                    // Both callbacks are RefreshCallback, which acts the same for either instance:
                    // onResponse reports true to presenter.onFinanceCheck and onError reports
                    // false.
                    model.http.add(new MultipartRequestFactory().createRequest(model.prefs, 0, string, new RefreshCallback(model, n2), new RefreshCallback(model, 1)));
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
    
    // Reloads the list on every call after the first one
    @Override
    public void onResume() {
        super.onResume();
        if (this.resumed) {
            this.presenter.loadCuotas();
        }
        this.resumed = true;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }
    
    @Override
    public void onRefresh() {
        this.binding.refreshLayout.setRefreshing(true);
        this.presenter.loadCuotas();
    }
}
