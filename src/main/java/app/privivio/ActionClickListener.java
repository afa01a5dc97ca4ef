/*
 * Handles the confirm button of several dialogs. Each constructor pairs a screen (owner) with the
 * thing the user picked (item) and fixes a branch code. onClick switches on that code, casts owner
 * and item back to their types, puts the screen into a loading state and queues one request.
 * Results reach the screen only through the callback objects handed to that request. Depending on
 * the branch, the action deletes a QR code, a Codigo, a monthly receipt or a product receipt;
 * switches the active account; changes the status of a neighbour-network request; or looks up a
 * dwelling by street and number.
 */
package app.privivio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.choosers.ItemChooser;
import app.comprobantes.ComprobanteProductosCallback;
import app.comprobantes.productos.ComprobanteProductosRepository;
import app.comprobantes.detalle.ComprobanteProductosView;
import ui.CodeBinding;
import app.dispatch.TaskDispatcher;
import db.Account;
import app.listeners.RedVecinalErrorListener;
import app.ralnotec.RalnotecCallback;
import app.ralnotec.RalnotecFragment;
import app.ralnotec.RalnotecPresenterHolder;
import app.ralnotec.RalnotecView;
import app.norrilix.NotificationsFragment;
import app.norrilix.NorriLixCallback;
import app.norrilix.NorriLixRepository;
import app.accounts.AccountManager;
import app.accounts.LogoutErrorHandler;
import app.accounts.AcceptLanguageRequest;
import app.accounts.ReloadCallback;
import app.vecinos.models.Friend;
import app.vecinos.models.SentRequest;
import network.MultipartRequestFactory;
import utils.DateUtilsKt;

import fenterix.CodigoSaveCallback;
import fenterix.CodigosPresenter;
import fenterix.CodigosRepository;

import qr.GuestDeleteListener;
import qr.QrTicketRenderer;
import qr.RedVecinalUpdateListener;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.fenterix.Codigo;
import sigue.com.privada.api.responses.CustomCallbackNoData;
import sigue.com.privada.codigos_qr.models.CodigoQr;
import sigue.com.privada.codigos_sin_guardia.CodigosSinGuardiaActivity;
import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad;
import sigue.com.privada.comprobantes.productos.comprobante.ComprobanteProductosActivity;
import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;
import sigue.com.privada.main.MainActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Branch code chosen by the constructor: 0 CodigoQr, 1 Codigo, 2 Mensualidad, 3
     * ComprobanteProductos, 4 ItemChooser, 5 SentRequest, 6 Friend, 7 CodeBinding. onClick has no
     * case 7, so the default branch serves it.
     */
    public final int switching_field;
    /**
     * owner and item are held as Object and cast back in onClick according to the branch. Each
     * constructor's pairing of types is what keeps those casts valid.
     */
    public final Object owner;
    public final Object item;

    public ActionClickListener(PriviVioFragment priviVioFragment, CodigoQr codigoQr) {
        this.switching_field = 0;
        this.owner = priviVioFragment;
        this.item = codigoQr;
    }

    public ActionClickListener(NotificationsFragment notificationsFragment, Friend solicitudAceptada) {
        this.switching_field = 6;
        this.owner = notificationsFragment;
        this.item = solicitudAceptada;
    }

    public ActionClickListener(NotificationsFragment notificationsFragment, SentRequest solicitudEnviada) {
        this.switching_field = 5;
        this.owner = notificationsFragment;
        this.item = solicitudEnviada;
    }

    public ActionClickListener(NotificationsFragment notificationsFragment, CodeBinding codeBinding) {
        this.switching_field = 7;
        this.owner = notificationsFragment;
        this.item = codeBinding;
    }

    public ActionClickListener(RalnotecFragment ralnotecFragment, Mensualidad mensualidad) {
        this.switching_field = 2;
        this.owner = ralnotecFragment;
        this.item = mensualidad;
    }

    public ActionClickListener(CodigosSinGuardiaActivity codigosSinGuardiaActivity, Codigo codigo) {
        this.switching_field = 1;
        this.owner = codigosSinGuardiaActivity;
        this.item = codigo;
    }

    public ActionClickListener(ComprobanteProductosActivity comprobanteProductosActivity, ComprobanteProductos comprobanteProductos) {
        this.switching_field = 3;
        this.owner = comprobanteProductosActivity;
        this.item = comprobanteProductos;
    }

    public ActionClickListener(MainActivity mainActivity, ItemChooser itemChooser) {
        this.switching_field = 4;
        this.owner = mainActivity;
        this.item = itemChooser;
    }

    /**
     * For a plain button, i is the button id; for an item list, it is the chosen position. Only
     * branch 4 reads it.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.switching_field) {
            case 0:
                PriviVioFragment priviVioFragment = (PriviVioFragment) this.owner;
                CodigoQr codigoQr = (CodigoQr) this.item;
                int qrMode = PriviVioFragment.DEFAULT_MODE;
                // These checks stop the branch with an exception, before any state changes, if the
                // screen or the code is null.
                Intrinsics.checkNotNullParameter(priviVioFragment, "this$0");
                Intrinsics.checkNotNullParameter(codigoQr, "$codigoQr");
                QrPresenter qrPresenter = priviVioFragment.presenter;
                Objects.requireNonNull(qrPresenter);
                // A delete starts only when the presenter is idle; a tap while a fetch or delete
                // is running is dropped. QrPresenter.onListResult and onDeleteResult clear the
                // flag again.
                if (!qrPresenter.loading) {
                    qrPresenter.loading = true;
                    qrPresenter.view.showLoading(true);
                    QrTicketRenderer qrTicketRenderer = qrPresenter.repository;
                    Objects.requireNonNull(qrTicketRenderer);
                    // The base URL is read from the renderer's footerLines field, and the code's
                    // qr value ends the path.
                    String deleteUrl = ((String) qrTicketRenderer.footerLines) + "/mobile-back/viviendas/codigo/qr/" + codigoQr.qr;
                    // Built with method code 3 and two QrResultCallback objects that differ only
                    // in their 0 or 1 argument; the outcome arrives through those objects, not
                    // through this method.
                    Request<JSONObject> deleteRequest = new MultipartRequestFactory().createRequest((SharedPreferences) qrTicketRenderer.rangoExpChunked, 3, deleteUrl, new QrResultCallback(qrTicketRenderer, codigoQr, 0), new QrResultCallback(qrTicketRenderer, codigoQr, 1));
                    // Must match the tag cancelled in PriviVioFragment.onDestroy, or pending deletes
                    // survive the screen.
                    deleteRequest.setTag("PriviVioRepository");
                    ((RequestQueue) qrTicketRenderer.calleNumeroChunked).add(deleteRequest);
                    return;
                }
                return;
            case 1:
                CodigosSinGuardiaActivity codigosSinGuardiaActivity = (CodigosSinGuardiaActivity) this.owner;
                Codigo codigo = (Codigo) this.item;
                int codigosMode = CodigosSinGuardiaActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(codigosSinGuardiaActivity, "this$0");
                Intrinsics.checkNotNullParameter(codigo, "$codigo");
                CodigosPresenter codigosPresenter = codigosSinGuardiaActivity.presenter;
                Objects.requireNonNull(codigosPresenter);
                // Same idle check as branch 0, but on the CodigosPresenter's own loading flag.
                if (!codigosPresenter.loading) {
                    codigosPresenter.loading = true;
                    codigosPresenter.view.setLoading(true);
                    CodigosRepository codigosRepository = codigosPresenter.repository;
                    Objects.requireNonNull(codigosRepository);
                    // Uses an API call object rather than a Volley request; CodigoSaveCallback
                    // receives the outcome for this codigo.
                    codigosRepository.api.deleteCodigo(codigo.getId()).enqueue(new CustomCallbackNoData(new CodigoSaveCallback(codigosRepository, codigo)));
                    return;
                }
                return;
            case 2:
                RalnotecFragment ralnotecFragment = (RalnotecFragment) this.owner;
                Mensualidad mensualidad = (Mensualidad) this.item;
                Dialog dialog = ralnotecFragment.dialogBuilder;
                // dialogBuilder may be null or already closed, so it is dismissed only while
                // showing, and before the loading state starts.
                if (dialog != null && dialog.isShowing()) {
                    ralnotecFragment.dialogBuilder.dismiss();
                }
                TaskDispatcher taskDispatcher = ralnotecFragment.presenter;
                ((RalnotecFragment) ((RalnotecView) taskDispatcher.target)).showLoading(true);
                RalnotecPresenterHolder ralnotecPresenterHolder = (RalnotecPresenterHolder) taskDispatcher.payload;
                // The receipt's idComprobanteCuota ends the path, appended to the holder's
                // decodedValue base.
                String cuotaUrl = ralnotecPresenterHolder.decodedValue + "/mobile-back/comprobantes/cuota/" + mensualidad.idComprobanteCuota;
                Request<JSONObject> cuotaRequest = new MultipartRequestFactory().createRequest(ralnotecPresenterHolder.preferences, 3, cuotaUrl, new RalnotecCallback(ralnotecPresenterHolder, 4), new RalnotecCallback(ralnotecPresenterHolder, 5));
                // The tag lets a cancelAll with "RalnotecRepository" drop this request while it is
                // still queued.
                cuotaRequest.setTag("RalnotecRepository");
                ralnotecPresenterHolder.session.add(cuotaRequest);
                return;
            case 3:
                ComprobanteProductosActivity comprobanteProductosActivity = (ComprobanteProductosActivity) this.owner;
                ComprobanteProductos comprobanteProductos = (ComprobanteProductos) this.item;
                TaskDispatcher comprobanteDispatcher = comprobanteProductosActivity.presenter;
                ((ComprobanteProductosActivity) ((ComprobanteProductosView) comprobanteDispatcher.target)).showLoading(true);
                ComprobanteProductosRepository comprobanteRepository = (ComprobanteProductosRepository) comprobanteDispatcher.payload;
                String ventaUrl = comprobanteRepository.key + "/mobile-back/comprobantes/venta/" + comprobanteProductos.idComprobanteVenta;
                Request<JSONObject> ventaRequest = new MultipartRequestFactory().createRequest(comprobanteRepository.preferences, 3, ventaUrl, new ComprobanteProductosCallback(comprobanteRepository, 0), new ComprobanteProductosCallback(comprobanteRepository, 1));
                // Tagged so that RequestQueue.cancelAll("ComprobanteProductosRepository") can drop
                // it while pending.
                ventaRequest.setTag("ComprobanteProductosRepository");
                comprobanteRepository.requestQueue.add(ventaRequest);
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.owner;
                ItemChooser itemChooser = (ItemChooser) this.item;
                int mainMode = MainActivity.DEFAULT_MODE;
                Objects.requireNonNull(mainActivity);
                // i indexes items directly, so it must be a position in the shown list. A button
                // id such as BUTTON_POSITIVE (-1) would throw ArrayIndexOutOfBoundsException.
                Account selectedItem = itemChooser.items[i];
                AccountManager mainRepository = (AccountManager) mainActivity.presenter.payload;
                // The chosen account is saved first, prefs is re-read from App next, and the
                // checksession request is built last.
                mainRepository.saveAccount(selectedItem);
                mainRepository.prefs = App.getPreferences();
                String checkSessionUrl = mainRepository.baseUrl + "/mobile-back/usuarios/checksession";
                // Method code 0 checks the session under /usuarios/checksession, and
                // ReloadCallback is given the chosen account.
                AcceptLanguageRequest sessionRequest = new AcceptLanguageRequest(mainRepository, 0, checkSessionUrl, new ReloadCallback(mainRepository, selectedItem, 0), new LogoutErrorHandler(mainRepository, 1));
                mainRepository.requestQueue.add(sessionRequest);
                return;
            case 5:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.owner;
                SentRequest solicitudEnviada = (SentRequest) this.item;
                // isLoading and the swipe spinner mark the fragment as busy before the request is
                // queued.
                notificationsFragment.isLoading = Boolean.TRUE;
                notificationsFragment.binding.swipeRefreshLayout.setRefreshing(true);
                NorriLixRepository enviadaRepository = (NorriLixRepository) notificationsFragment.presenter.model;
                String enviadaUrl = enviadaRepository.baseUrl + "/mobile-back/redvecinal";
                String enviadaError = App.getAppContext().getString(R.string.norrilix_error_eliminar_solicitud_enviada);
                // Every removed sent request is given status 15; the body names the request by its
                // id and tipo.
                JSONObject enviadaBody = new JSONObject();
                try {
                    enviadaBody.put("idRedVecinal", solicitudEnviada.id);
                    enviadaBody.put("tipo", solicitudEnviada.tipo);
                    enviadaBody.put("idStatusNew", 15);
                } catch (JSONException unused) {
                    enviadaRepository.presenter.onSentRemoved(solicitudEnviada, 2, enviadaError);
                }
                // Method code 2 sends the body to /redvecinal. Both listeners keep the request so
                // that the outcome can be tied to it.
                Request<JSONObject> enviadaRequest = new MultipartRequestFactory().createRequest(enviadaRepository.preferences, 2, enviadaUrl, enviadaBody, new RedVecinalUpdateListener(enviadaRepository, solicitudEnviada), new RedVecinalErrorListener(enviadaRepository, solicitudEnviada, enviadaError));
                enviadaRepository.requestQueue.add(enviadaRequest);
                return;
            case 6:
                NotificationsFragment aceptadaFragment = (NotificationsFragment) this.owner;
                Friend solicitudAceptada = (Friend) this.item;
                aceptadaFragment.isLoading = Boolean.TRUE;
                aceptadaFragment.binding.swipeRefreshLayout.setRefreshing(true);
                NorriLixRepository aceptadaRepository = (NorriLixRepository) aceptadaFragment.presenter.model;
                String aceptadaUrl = aceptadaRepository.baseUrl + "/mobile-back/redvecinal";
                // tipo "E" gives status 15, and any other tipo, e.g. "X", gives 16. A null tipo
                // would throw NullPointerException here.
                int newStatus = solicitudAceptada.tipo.equals("E") ? 15 : 16;
                String aceptadaError = App.getAppContext().getString(R.string.norrilix_error_eliminar_solicitud_aceptada);
                JSONObject aceptadaBody = new JSONObject();
                try {
                    aceptadaBody.put("idRedVecinal", solicitudAceptada.id);
                    aceptadaBody.put("tipo", solicitudAceptada.tipo);
                    aceptadaBody.put("idStatusNew", newStatus);
                } catch (JSONException unused2) {
                    // Same failure report as branch 5, through onFriendRemoved.
                    aceptadaRepository.presenter.onFriendRemoved(solicitudAceptada, 2, aceptadaError);
                }
                Request<JSONObject> aceptadaRequest = new MultipartRequestFactory().createRequest(aceptadaRepository.preferences, 2, aceptadaUrl, aceptadaBody, new RedVecinalUpdateListener(aceptadaRepository, solicitudAceptada), new RedVecinalErrorListener(aceptadaRepository, solicitudAceptada, aceptadaError));
                aceptadaRepository.requestQueue.add(aceptadaRequest);
                return;
            default:
                // Reached for code 7 and for any unknown code; the item is a CodeBinding that
                // holds the street and number spinners.
                NotificationsFragment viviendaFragment = (NotificationsFragment) this.owner;
                CodeBinding codeBinding = (CodeBinding) this.item;
                int notificationsMode = NotificationsFragment.DEFAULT_MODE;
                Objects.requireNonNull(viviendaFragment);
                // The spinners' text is read before addressDialog is dismissed, and a progress
                // dialog replaces it while the lookup runs.
                String calle = ((MaterialBetterSpinner) codeBinding.calleView).getText().toString();
                String numero = ((MaterialBetterSpinner) codeBinding.numeroView).getText().toString();
                viviendaFragment.addressDialog.dismiss();
                viviendaFragment.progressDialog = DateUtilsKt.showProgressDialog(viviendaFragment.getContext(), viviendaFragment.getString(R.string.misc_por_favor_espere));
                NorriLixRepository viviendaRepository = (NorriLixRepository) viviendaFragment.presenter.model;
                // The fraccionamiento id comes from preferences, or 0 when the key is absent, and
                // is also handed to GuestDeleteListener.
                int fraccId = viviendaRepository.preferences.getInt(App.fraccionamientoIdKey(), 0);
                // Street and number text go into the path encoded, e.g.
                // ".../fracc/3/calle/Roble/numero/12".
                String viviendaUrl = viviendaRepository.baseUrl + "/mobile-back/viviendas/fracc/" + fraccId + "/calle/" + Uri.encode(calle) + "/numero/" + Uri.encode(numero);
                String viviendaError = App.getAppContext().getString(R.string.norrilix_error_vivienda);
                // Method code 0 fetches the dwelling. NorriLixCallback gets the error text and the
                // code 8.
                Request<JSONObject> viviendaRequest = new MultipartRequestFactory().createRequest(viviendaRepository.preferences, 0, viviendaUrl, new GuestDeleteListener(viviendaRepository, fraccId, viviendaError), new NorriLixCallback(viviendaRepository, viviendaError, 8));
                viviendaRepository.requestQueue.add(viviendaRequest);
                return;
        }
    }
}
