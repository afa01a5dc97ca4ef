/*
 * Lets the user search past visitors and pick one. A ComprobantesTabConfig built from this
 * activity is the swipe-refresh listener and is also called directly on start and on each search.
 * The view methods of LoadingPresenter.HistorialView toggle the spinner, fill the list and show
 * alerts.
 */
package sigue.com.privada.codigos_sin_guardia.historial;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.access.HistorialHeaderItem;
import app.access.HistorialItem;
import app.access.HistorialListItem;
import app.clicks.HistorialAdapter;
import app.support.ComprobantesTabConfig;

import kotlin.Unit;

import presenters.LoadingPresenter;

import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.CodigoHistorial;
import utils.DateUtilsKt;

/**
 * Past visitors of the dwelling, searched by name; a tapped one is handed back as the "codigo"
 * extra with RESULT_OK.
 */
public final class CodigoSinGuardiaHistorialActivity extends AppCompatActivity implements LoadingPresenter.HistorialView {
    public static final int REQUEST_CODE = 1;
    public final LoadingPresenter presenter = new LoadingPresenter(this);
    public final HistorialAdapter adapter = new HistorialAdapter();
    public String email = "";
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codigo_sin_guardia_historial);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // One object serves both swipe-to-refresh and the direct loads below, so every load takes
        // the same path.
        ComprobantesTabConfig refresh = new ComprobantesTabConfig(this);
        swipeRefreshLayout.setOnRefreshListener(refresh);
        EditText editTextBuscar = findViewById(R.id.editTextBuscar);
        ((MaterialButton) findViewById(R.id.buttonBuscar)).setOnClickListener(v -> {
            // The search text is read and trimmed only on a button press; typing alone starts
            // nothing.
            email = editTextBuscar.getText().toString().trim();
            refresh.onRefresh();
        });
        adapter.onItemClick = historial -> {
            Intent data = new Intent();
            data.putExtra("codigo", historial);
            setResult(RESULT_OK, data);
            finish();
            return Unit.INSTANCE;
        };
        // The first load runs last, after swipeRefreshLayout is assigned, because showLoading uses
        // it.
        refresh.onRefresh();
    }

    @Override
    public void showLoading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void showHistorial(List<CodigoHistorial> historial) {
        List<HistorialListItem> items = new ArrayList<>();
        // A header always comes first, so an empty history still shows one item, the
        // fenterix_historial_instruccion text.
        items.add(new HistorialHeaderItem(getString(R.string.fenterix_historial_instruccion)));
        for (CodigoHistorial codigo : historial) {
            items.add(new HistorialItem(codigo));
        }
        adapter.submitList(items);
    }

    @Override
    public void showError(String message) {
        // Falls back to fenterix_historial_error when the message is null.
        DateUtilsKt.showAlert(this, getString(R.string.misc_error), message != null ? message : getString(R.string.fenterix_historial_error), 1);
    }
}
