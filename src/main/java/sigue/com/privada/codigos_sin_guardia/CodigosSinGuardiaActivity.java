/*
 * Lists the codes without a guard and routes each row action. A tap opens
 * VerCodigoSinGuardiaActivity, share opens it with "compartir" set, and delete first asks for
 * confirmation in a dialog. CodigosPresenter is built with this activity as its view and is asked
 * to load at the end of onCreate. The view methods fill the adapter, toggle the swipe spinner,
 * show alerts or show a snackbar. The fab, the swipe refresh and the activity-result launcher use
 * helper listener objects that receive this activity.
 */
package sigue.com.privada.codigos_sin_guardia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.access.CodigoHeaderItem;
import app.access.CodigoItem;
import app.access.CodigoListItem;
import app.autos.ViewClickListener;
import app.clicks.CodigoAdapter;
import app.dispatch.TaskDispatcher;
import app.privivio.ActionClickListener;

import fenterix.CodigosActivityCallbacks;
import fenterix.CodigosPresenter;
import fenterix.CodigosView;

import kotlin.Unit;

import qr.QrTicketRenderer;

import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.Codigo;
import utils.DateUtilsKt;

/**
 * Active codes without a guard: list, delete, share and the new-code form. The binding is
 * QrTicketRenderer's list constructor: calleNumeroChunked holds the fab, fechaExpStrChunked the
 * list, fechaExpFechaChunked the swipe layout and rangoExpChunked the empty text.
 */
public final class CodigosSinGuardiaActivity extends AppCompatActivity implements CodigosView {
    public static final int DEFAULT_MODE = 0;
    public QrTicketRenderer binding;
    /**
     * Built during construction, before onCreate assigns binding, so the view methods that read
     * binding only work once onCreate has run.
     */
    public final CodigosPresenter presenter = new CodigosPresenter(this);
    public final CodigoAdapter adapter = new CodigoAdapter();
    public Integer idCodigoCreado;
    /**
     * Registered as a field initialiser, which is before the activity starts, as
     * registerForActivityResult requires. Results go to CodigosActivityCallbacks with index 0; the
     * swipe refresh uses index 1.
     */
    public final ActivityResultLauncher<Intent> nuevoCodigoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CodigosActivityCallbacks(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codigos_sin_guardia);
        binding = new QrTicketRenderer((ConstraintLayout) ((View) findViewById(R.id.container)).getParent(),
                (ConstraintLayout) findViewById(R.id.container), (FloatingActionButton) findViewById(R.id.fab),
                (RecyclerView) findViewById(R.id.recyclerView), (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout),
                (TextView) findViewById(R.id.textViewEmpty), TaskDispatcher.bindToolbar(findViewById(R.id.includedToolbar)));
        RecyclerView recyclerView = (RecyclerView) binding.fechaExpStrChunked;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ((SwipeRefreshLayout) binding.fechaExpFechaChunked).setOnRefreshListener(new CodigosActivityCallbacks(this, 1));
        ((FloatingActionButton) binding.calleNumeroChunked).setOnClickListener(new ViewClickListener(this));
        // Each adapter callback is a Kotlin function, so these Java lambdas must return
        // Unit.INSTANCE.
        adapter.onItemClick = codigo -> {
            Intent intent = new Intent(this, VerCodigoSinGuardiaActivity.class);
            intent.putExtra("codigo", codigo);
            startActivity(intent);
            return Unit.INSTANCE;
        };
        adapter.onDeleteClick = codigo -> {
            // Nothing is deleted here. Only the positive button acts, through a listener given
            // this activity and the code; cancel just dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.misc_confirmacion)
                    .setMessage(R.string.fenterix_eliminar_confirmacion)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.codigos_qr_eliminar_si, new ActionClickListener(this, codigo))
                    .show();
            return Unit.INSTANCE;
        };
        adapter.onShareClick = codigo -> {
            Intent intent = new Intent(this, VerCodigoSinGuardiaActivity.class);
            intent.putExtra("codigo", codigo);
            // Opens the same screen as a row tap; this flag alone makes it start sharing on open.
            intent.putExtra("compartir", true);
            startActivity(intent);
            return Unit.INSTANCE;
        };
        presenter.requestLoad();
    }

    @Override
    public void setLoading(boolean isLoading) {
        ((SwipeRefreshLayout) binding.fechaExpFechaChunked).setRefreshing(isLoading);
    }

    @Override
    public void showCodigos(List<Codigo> codigos) {
        // A header with the fenterix_instruccion text always comes first, so 3 codes give 4 items
        // and no codes still give 1. For that reason the empty text follows the codes list, not
        // the adapter's size.
        List<CodigoListItem> items = new ArrayList<>();
        items.add(new CodigoHeaderItem(getString(R.string.fenterix_instruccion)));
        for (Codigo codigo : codigos) {
            items.add(new CodigoItem(codigo));
        }
        adapter.submitList(items);
        ((TextView) binding.rangoExpChunked).setVisibility(codigos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Falls back to fenterix_error_obtener when the message is null.
        DateUtilsKt.showAlert(this, getString(R.string.misc_error), msg != null ? msg : getString(R.string.fenterix_error_obtener), 1);
    }

    @Override
    public void showSaveSuccess() {
        // Attached to the list and anchored to the fab, so the snackbar appears above the button
        // rather than over it.
        Snackbar snackbar = Snackbar.make((RecyclerView) binding.fechaExpStrChunked, getString(R.string.fenterix_eliminado), Snackbar.LENGTH_SHORT);
        snackbar.setAnchorView((FloatingActionButton) binding.calleNumeroChunked);
        snackbar.show();
    }

    @Override
    public void showSaveError(String msg) {
        DateUtilsKt.showAlert(this, getString(R.string.misc_error), msg != null ? msg : getString(R.string.fenterix_error_eliminar), 1);
    }
}
