package app.privivio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import e6.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import p6.l_2;

import q6.i_2;

import app.adapters.PriviVioAdapter;
import app.autos.ViewClickListener;
import app.qr.ListItemState;
import app.qr.QrCodeState;
import app.qr.TextState;
import app.ui.ListItemBinding;
import app.util.DateUtilsKt;
import app.util.FileUtils;

import qr.QrTicketRenderer;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.codigos_qr.VerCodigoQrActivity;
import sigue.com.privada.codigos_qr.models.CodigoQr;

/**
 * QR code list screen; the presenter is built in the constructor so it exists before the view
 * does, and binding is null until onCreateView.
 */
public final class PriviVioFragment extends Fragment implements QrView {
    public static final int DEFAULT_MODE = 0;
    public ListItemBinding binding;
    public final PriviVioAdapter adapter;
    public List<CodigoQr> codigos;
    public final d.c_2<Intent> qrLauncher;
    public final QrPresenter presenter;

    /**
     * Item tap opens the detail screen with the CodigoQr passed as the "codigo_qr" extra.
     */
    final class OpenQrDetail extends i_2 implements l_2 {
        OpenQrDetail() { super(1); }

        @Override
        public Object f(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            q6.h_2.e(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            Objects.requireNonNull(priviVioFragment);
            Intent intent = new Intent(priviVioFragment.o(), VerCodigoQrActivity.class);
            intent.putExtra("codigo_qr", qr);
            priviVioFragment.startActivity(intent);
            return n_2.a;
        }
    }

    /**
     * Asks for confirmation first; only the confirm button fires the delete, and cancel has no
     * listener.
     */
    final class ConfirmDeleteQr extends i_2 implements l_2 {
        ConfirmDeleteQr() { super(1); }

        @Override
        public Object f(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            q6.h_2.e(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            AlertDialog.Builder builder = new AlertDialog.Builder(priviVioFragment.k0());
            String title = priviVioFragment.getString(R.string.misc_confirmacion);
            builder.a.d = title;
            String message = priviVioFragment.getString(R.string.codigos_qr_eliminar_confirmacion);
            builder.a.f = message;
            String cancelText = priviVioFragment.getString(android.R.string.cancel);
            builder.c(cancelText, null);
            String confirmText = priviVioFragment.getString(R.string.codigos_qr_eliminar_si);
            builder.e(confirmText, new ActionClickListener(priviVioFragment, qr));
            builder.g();
            return n_2.a;
        }
    }

    /**
     * Tapping the QR image opens the same detail screen as an item tap.
     */
    final class OpenQrDetailAlt extends i_2 implements l_2 {
        OpenQrDetailAlt() { super(1); }

        @Override
        public Object f(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            q6.h_2.e(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            Objects.requireNonNull(priviVioFragment);
            Intent intent = new Intent(priviVioFragment.o(), VerCodigoQrActivity.class);
            intent.putExtra("codigo_qr", qr);
            priviVioFragment.startActivity(intent);
            return n_2.a;
        }
    }

    final class ShareQr extends i_2 implements l_2 {
        ShareQr() { super(1); }

        // Renders the QR code with its details into a Bitmap and shares it to another app as a PNG.
        @Override
        public Object f(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            q6.h_2.e(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            Objects.requireNonNull(priviVioFragment);
            SharedPreferences preferences = App.getPreferences();
            String codigoText = priviVioFragment.getString(R.string.codigos_qr_codigo, String.valueOf(qr.codigoManual));
            q6.h_2.d(codigoText, "getString(R.string.codig\u2026.codigoManual.toString())");
            String calleNumero = DateUtilsKt.formatCalleNumero(preferences.getString(App.getCalleNumeroKey(), ""));
            String expiracionLabel = priviVioFragment.getString(R.string.codigos_qr_qr_expiracion_str);
            q6.h_2.d(expiracionLabel, "getString(R.string.codigos_qr_qr_expiracion_str)");
            String fechaExpiracionFecha = DateUtilsKt.formatDate("yyyy-MM-dd hh:mm", priviVioFragment.getString(R.string.codigos_qr_qr_expiracion_fecha), qr.fechaExpiracion);
            QrTicketRenderer qrTicketRenderer = new QrTicketRenderer(priviVioFragment.k0());
            String qrValue = qr.qr;
            q6.h_2.d(calleNumero, "calleNumero");
            q6.h_2.d(fechaExpiracionFecha, "fechaExpiracionFecha");
            String credencialPart1 = priviVioFragment.getString(R.string.misc_obligatorio_mostrar_credencial_part1);
            q6.h_2.d(credencialPart1, "getString(R.string.misc_\u2026mostrar_credencial_part1)");
            String credencialPart2 = priviVioFragment.getString(R.string.misc_obligatorio_mostrar_credencial_part2);
            q6.h_2.d(credencialPart2, "getString(R.string.misc_\u2026mostrar_credencial_part2)");
            Bitmap bitmap = qrTicketRenderer.createQrBitmapWithExtras(qrValue, codigoText, calleNumero, expiracionLabel, fechaExpiracionFecha, credencialPart1, credencialPart2);
            Uri uri = FileUtils.saveBitmapToUri(priviVioFragment.k0(), bitmap);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, needed so the receiving app can read the
            // saved PNG URI.
            intent.addFlags(1);
            intent.setType("image/png");
            priviVioFragment.startActivity(intent);
            return n_2.a;
        }
    }

    public PriviVioFragment() {
        new ArrayList<>();
        this.adapter = new PriviVioAdapter();
        this.presenter = new QrPresenter(this);
        // Activity-result launchers must be registered before the fragment is started, which is
        // why this is done in the constructor.
        d.c_2<Intent> launcher = registerForActivityResult(new e.c_2(), new RefreshListener(this, 1));
        this.qrLauncher = launcher;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        q6.h_2.e(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.fragment_codigos_qr, viewGroup, false);
        // i tracks the view being looked up so the exception below names the missing ID.
        int i = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) p2.a_2.k(inflate, R.id.fab);
        if (floatingActionButton != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) p2.a_2.k(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) p2.a_2.k(inflate, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    i = R.id.textViewEmpty;
                    TextView textView = (TextView) p2.a_2.k(inflate, R.id.textViewEmpty);
                    if (textView != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                        this.binding = new ListItemBinding(coordinatorLayout, coordinatorLayout, floatingActionButton, recyclerView, swipeRefreshLayout, textView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(o()));
                        recyclerView.setAdapter(this.adapter);
                        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 0));
                        floatingActionButton.setOnClickListener(new ViewClickListener(this));
                        this.adapter.onItemClick = new OpenQrDetail();
                        this.adapter.onDeleteClick = new ConfirmDeleteQr();
                        this.adapter.onQrClick = new OpenQrDetailAlt();
                        this.adapter.onShareClick = new ShareQr();
                        QrPresenter qrPresenter = this.presenter;
                        // Initial load is started directly, setting loading first so a swipe
                        // during it is ignored by load().
                        qrPresenter.loading = true;
                        qrPresenter.view.showLoading(true);
                        qrPresenter.repository.fetchCodes();
                        ListItemBinding listItemBinding = this.binding;
                        if (listItemBinding != null) {
                            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) listItemBinding.root;
                            q6.h_2.d(coordinatorLayout2, "binding.root");
                            return coordinatorLayout2;
                        }
                        q6.h_2.l("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when a required view is absent from the layout.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void S() {
        this.N = true;
        QrPresenter qrPresenter = this.presenter;
        ((q1.n_2) qrPresenter.repository.requestQueue).b("PriviVioRepository");
    }

    // QrView implementation
    @Override
    public void showLoading(boolean show) {
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding == null) {
            q6.h_2.l("binding");
            throw null;
        }
        ((SwipeRefreshLayout) listItemBinding.actionView).setRefreshing(show);
    }

    @Override
    public void showLoadError(String errorMessage) {
        // A null message means no server text, so a local default is shown.
        if (errorMessage == null) {
            errorMessage = getString(R.string.codigos_qr_error_obtener);
            q6.h_2.d(errorMessage, "getString(R.string.codigos_qr_error_obtener)");
        }
        DateUtilsKt.showMessageDialog(o(), getString(R.string.misc_error), errorMessage, 1);
    }

    @Override
    public void showDeleted() {
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding == null) {
            q6.h_2.l("binding");
            throw null;
        }
        Snackbar snackbar = Snackbar.make((RecyclerView) listItemBinding.subtitleView, getString(R.string.codigos_qr_eliminado), -1);
        ListItemBinding listItemBinding2 = this.binding;
        if (listItemBinding2 == null) {
            q6.h_2.l("binding");
            throw null;
        }
        snackbar.setAnchorView((FloatingActionButton) listItemBinding2.icon);
        snackbar.m();
    }

    @Override
    public void showDeleteError(String errorMessage) {
        if (errorMessage == null) {
            errorMessage = getString(R.string.codigos_qr_error_eliminar);
            q6.h_2.d(errorMessage, "getString(R.string.codigos_qr_error_eliminar)");
        }
        DateUtilsKt.showMessageDialog(o(), getString(R.string.misc_error), errorMessage, 1);
    }

    @Override
    public void showQrs(List<CodigoQr> list) {
        this.codigos = list;
        ArrayList<ListItemState> items = new ArrayList<>();
        String instruccion = getString(R.string.codigos_qr_instruccion);
        q6.h_2.d(instruccion, "getString(R.string.codigos_qr_instruccion)");
        items.add(new TextState(instruccion));
        for (CodigoQr qr : list) {
            items.add(new QrCodeState(qr));
        }
        this.adapter.q(items);
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding != null) {
            // 0 is VISIBLE and 8 is GONE: the empty-state text shows only when there are no codes.
            listItemBinding.titleView.setVisibility(list.isEmpty() ? 0 : 8);
        } else {
            q6.h_2.l("binding");
            throw null;
        }
    }
}
