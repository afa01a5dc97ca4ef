/*
 * Lists the user's active QR codes and lets each one be opened, deleted or shared. QrPresenter
 * drives the screen through the QrView methods here. onCreateView wires the list, pull-to-refresh
 * and the adapter's four tap handlers, then starts the first fetch. Results come back as showQrs,
 * showLoading and the error or deleted messages. A delete goes through a confirmation dialog whose
 * confirm button queues the request, and onDestroy cancels queued requests tagged for this screen.
 * binding exists only after onCreateView, and every QrView method that touches it throws if called
 * earlier.
 */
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.android.volley.RequestQueue;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.adapters.PriviVioAdapter;
import app.autos.ViewClickListener;
import app.qr.QrState;
import app.qr.QrCodeState;
import app.qr.TextState;
import app.ui.ListItemBinding;
import utils.DateUtilsKt;
import utils.FileUtils;

import qr.QrTicketRenderer;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.codigos_qr.VerCodigoQrActivity;
import sigue.com.privada.codigos_qr.models.CodigoQr;

public final class PriviVioFragment extends Fragment implements QrView {
    public static final int DEFAULT_MODE = 0;
    /**
     * Maps the layout's views: actionView is the SwipeRefreshLayout, subtitleView the
     * RecyclerView, icon the FAB and titleView the empty-list text. It stays null until
     * onCreateView.
     */
    public ListItemBinding binding;
    public final PriviVioAdapter adapter;
    /**
     * Last list handed to showQrs; the adapter keeps its own rows.
     */
    public List<CodigoQr> codigos;
    /**
     * Results from a launched screen go to RefreshListener, which shows a message and reloads on
     * success.
     */
    public final ActivityResultLauncher<Intent> qrLauncher;
    public final QrPresenter presenter;

    /**
     * Bound to onItemClick. It opens VerCodigoQrActivity with the tapped code as the "codigo_qr"
     * extra.
     */
    final class OpenQrDetail extends Lambda implements Function1 {
        OpenQrDetail() { super(1); }

        @Override
        public Object invoke(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            Intrinsics.checkNotNullParameter(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            Objects.requireNonNull(priviVioFragment);
            Intent intent = new Intent(priviVioFragment.getContext(), VerCodigoQrActivity.class);
            intent.putExtra("codigo_qr", qr);
            priviVioFragment.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to onDeleteClick. The cancel button has no listener and only closes the dialog; the
     * confirm button hands the code to ActionClickListener, which starts the delete.
     */
    final class ConfirmDeleteQr extends Lambda implements Function1 {
        ConfirmDeleteQr() { super(1); }

        @Override
        public Object invoke(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            Intrinsics.checkNotNullParameter(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            AlertDialog.Builder builder = new AlertDialog.Builder(priviVioFragment.requireContext());
            String title = priviVioFragment.getString(R.string.misc_confirmacion);
            builder.setTitle(title);
            String message = priviVioFragment.getString(R.string.codigos_qr_eliminar_confirmacion);
            builder.setMessage(message);
            String cancelText = priviVioFragment.getString(android.R.string.cancel);
            builder.setNegativeButton(cancelText, null);
            String confirmText = priviVioFragment.getString(R.string.codigos_qr_eliminar_si);
            builder.setPositiveButton(confirmText, new ActionClickListener(priviVioFragment, qr));
            builder.show();
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to onQrClick; it takes the same steps as OpenQrDetail.
     */
    final class OpenQrDetailAlt extends Lambda implements Function1 {
        OpenQrDetailAlt() { super(1); }

        @Override
        public Object invoke(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            Intrinsics.checkNotNullParameter(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            Objects.requireNonNull(priviVioFragment);
            Intent intent = new Intent(priviVioFragment.getContext(), VerCodigoQrActivity.class);
            intent.putExtra("codigo_qr", qr);
            priviVioFragment.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    final class ShareQr extends Lambda implements Function1 {
        ShareQr() { super(1); }

        // Renders the QR code with its details into a Bitmap and shares it to another app as a PNG.
        @Override
        public Object invoke(Object obj) {
            CodigoQr qr = (CodigoQr) obj;
            Intrinsics.checkNotNullParameter(qr, "it");
            PriviVioFragment priviVioFragment = PriviVioFragment.this;
            int mode = PriviVioFragment.DEFAULT_MODE;
            Objects.requireNonNull(priviVioFragment);
            SharedPreferences preferences = App.getPreferences();
            String codigoText = priviVioFragment.getString(R.string.codigos_qr_codigo, String.valueOf(qr.codigoManual));
            Intrinsics.checkNotNullExpressionValue(codigoText, "getString(R.string.codig\u2026.codigoManual.toString())");
            // The dwelling name stored in preferences is title-cased for the ticket.
            String calleNumero = DateUtilsKt.toTitleCase(preferences.getString(App.housingNameKey(), ""));
            String expiracionLabel = priviVioFragment.getString(R.string.codigos_qr_qr_expiracion_str);
            Intrinsics.checkNotNullExpressionValue(expiracionLabel, "getString(R.string.codigos_qr_qr_expiracion_str)");
            String fechaExpiracionFecha = DateUtilsKt.formatDate("yyyy-MM-dd HH:mm", priviVioFragment.getString(R.string.codigos_qr_qr_expiracion_fecha), qr.fechaExpiracion);
            // A fresh renderer built on the context draws the ticket, separate from the
            // presenter's repository instance.
            QrTicketRenderer qrTicketRenderer = new QrTicketRenderer(priviVioFragment.requireContext());
            String qrValue = qr.qr;
            Intrinsics.checkNotNullExpressionValue(calleNumero, "calleNumero");
            Intrinsics.checkNotNullExpressionValue(fechaExpiracionFecha, "fechaExpiracionFecha");
            String credencialPart1 = priviVioFragment.getString(R.string.misc_obligatorio_mostrar_credencial_part1);
            Intrinsics.checkNotNullExpressionValue(credencialPart1, "getString(R.string.misc_\u2026mostrar_credencial_part1)");
            String credencialPart2 = priviVioFragment.getString(R.string.misc_obligatorio_mostrar_credencial_part2);
            Intrinsics.checkNotNullExpressionValue(credencialPart2, "getString(R.string.misc_\u2026mostrar_credencial_part2)");
            Bitmap bitmap = qrTicketRenderer.buildFullTicket(qrValue, codigoText, calleNumero, expiracionLabel, fechaExpiracionFecha, credencialPart1, credencialPart2);
            // FileUtils turns the bitmap into a Uri that the share intent can carry.
            Uri uri = FileUtils.getBitmapUri(priviVioFragment.requireContext(), bitmap);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app may read the image
            // Uri.
            intent.addFlags(1);
            intent.setType("image/png");
            // Started directly, without a chooser; if no app accepts image/png, startActivity
            // throws ActivityNotFoundException.
            priviVioFragment.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * registerForActivityResult must run before the fragment is created, so it happens in the
     * constructor. The presenter builds its repository here as well.
     */
    public PriviVioFragment() {
        new ArrayList<>();
        this.adapter = new PriviVioAdapter();
        this.presenter = new QrPresenter(this);
        // The 1 is not stored by RefreshListener; this instance answers through onActivityResult.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RefreshListener(this, 1));
        this.qrLauncher = launcher;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getLayoutInflater() is used instead of the inflater parameter, which is only
        // null-checked.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_codigos_qr, viewGroup, false);
        // i always holds the id of the view being looked up, so the thrown message names whichever
        // is missing. For example, with no recyclerView, i is R.id.recyclerView when the checks
        // fall through to the throw.
        int i = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fab);
        if (floatingActionButton != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    i = R.id.textViewEmpty;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textViewEmpty);
                    if (textView != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                        this.binding = new ListItemBinding(coordinatorLayout, coordinatorLayout, floatingActionButton, recyclerView, swipeRefreshLayout, textView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(this.adapter);
                        // Pull-to-refresh calls presenter.load, which ignores the swipe while a
                        // fetch or delete is running.
                        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 0));
                        floatingActionButton.setOnClickListener(new ViewClickListener(this));
                        this.adapter.onItemClick = new OpenQrDetail();
                        this.adapter.onDeleteClick = new ConfirmDeleteQr();
                        this.adapter.onQrClick = new OpenQrDetailAlt();
                        this.adapter.onShareClick = new ShareQr();
                        QrPresenter qrPresenter = this.presenter;
                        // Starts the first fetch with the same steps as QrPresenter.load, but
                        // without its loading check.
                        qrPresenter.loading = true;
                        qrPresenter.view.showLoading(true);
                        qrPresenter.repository.fetchActiveCodes();
                        ListItemBinding listItemBinding = this.binding;
                        if (listItemBinding != null) {
                            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) listItemBinding.root;
                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "binding.root");
                            return coordinatorLayout2;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Cancels requests on the repository's queue that carry the "PriviVioRepository" tag, such as
     * pending deletes, so that their callbacks never run against a destroyed fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        QrPresenter qrPresenter = this.presenter;
        ((RequestQueue) qrPresenter.repository.calleNumeroChunked).cancelAll("PriviVioRepository");
    }

    // QrView implementation
    @Override
    public void showLoading(boolean show) {
        // The pull-to-refresh spinner doubles as the loading indicator for fetches and deletes.
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) listItemBinding.actionView).setRefreshing(show);
    }

    @Override
    public void showLoadError(String errorMessage) {
        // A null message, as sent when a response fails to parse, falls back to the generic
        // load-error text.
        if (errorMessage == null) {
            errorMessage = getString(R.string.codigos_qr_error_obtener);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.codigos_qr_error_obtener)");
        }
        DateUtilsKt.showAlert(getContext(), getString(R.string.misc_error), errorMessage, 1);
    }

    @Override
    public void showDeleted() {
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // -1 is Snackbar.LENGTH_SHORT; anchoring to the FAB keeps the message above the button.
        Snackbar snackbar = Snackbar.make((RecyclerView) listItemBinding.subtitleView, getString(R.string.codigos_qr_eliminado), -1);
        ListItemBinding listItemBinding2 = this.binding;
        if (listItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        snackbar.setAnchorView((FloatingActionButton) listItemBinding2.icon);
        snackbar.show();
    }

    @Override
    public void showDeleteError(String errorMessage) {
        // A null message falls back to the generic delete-error text.
        if (errorMessage == null) {
            errorMessage = getString(R.string.codigos_qr_error_eliminar);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.codigos_qr_error_eliminar)");
        }
        DateUtilsKt.showAlert(getContext(), getString(R.string.misc_error), errorMessage, 1);
    }

    @Override
    public void showQrs(List<CodigoQr> list) {
        this.codigos = list;
        // The instruction text is always row 0. So two codes give three rows, and an empty list
        // still shows the instruction.
        ArrayList<QrState> items = new ArrayList<>();
        String instruccion = getString(R.string.codigos_qr_instruccion);
        Intrinsics.checkNotNullExpressionValue(instruccion, "getString(R.string.codigos_qr_instruccion)");
        items.add(new TextState(instruccion));
        for (CodigoQr qr : list) {
            items.add(new QrCodeState(qr));
        }
        this.adapter.submitList(items);
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding != null) {
            // 0 is VISIBLE and 8 is GONE, so the empty text shows only when there are no codes.
            listItemBinding.titleView.setVisibility(list.isEmpty() ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
