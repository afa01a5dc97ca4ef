/*
 * Drives six app screens from one class: visit-pass purchases, fees, notifications, the panic
 * button, the neighbour network and visits. Each constructor stores the screen's view, builds the
 * matching model object with this presenter, and records a fixed type code. Load methods read the
 * housing ids and credentials from preferences and build a URL. They queue a request whose two
 * listeners are the same callback class built with 0 and with 1. The show and on methods take
 * results back and update that screen's fragment. Each method casts the public view and model
 * fields to one screen's classes, so it belongs to the presenter built for that screen.
 */
package app.compras;

import app.compras.adapters.ComprasAdapter;

import app.notification.EmptyHeadersRequest;
import app.notification.ListResponseListener;
import app.notification.NotificationRepositoryImpl;
import app.notification.NotificationView;
import app.notification.NotificationsFragment;
import app.notification.adapters.NotificacionesAdapter;
import app.notification.models.Notificacion2;

import app.autos.AppendAppPairHelper;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import views.ViewFinder;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.norrilix.ConfirmPagingListener;
import app.norrilix.NorriLixCallback;
import app.norrilix.NorriLixRepository;
import app.norrilix.RepositoryErrorCallback;
import app.norrilix.StreetTextWatcher;
import app.vecinos.NumeroTextWatcher;
import adapters.FriendsAdapter;
import adapters.PendingRequestsAdapter;
import adapters.SentRequestsAdapter;
import app.vecinos.models.Friend;
import app.vecinos.models.NeighborsData;
import app.vecinos.models.PendingRequest;
import app.vecinos.models.SentRequest;

import app.ui.NorriLixBinding;

import utils.DateUtilsKt;
import network.MultipartRequestFactory;

import ui.CodeBinding;
import androidx.fragment.app.FragmentActivity;

import comprobantes.actions.ActionClickListener;

import com.android.volley.Request;


import qr.FraccionamientoIdReader;
import qr.GuestDeleteListener;
import qr.ViviendaIdReader;

import finanzas.BackPressClickListener;
import finanzas.CuotasFragment;
import finanzas.CuotasModel;
import finanzas.CuotasResponseHandler;
import finanzas.CuotasView;

import installments.CuotaAdapter;

import app.panic.PanicFragment;
import app.panic.PanicRequestModel;

import visit.HeadersStringRequestAlt;
import visit.ParamsCallback;
import visit.VisitaUpdateCallback;
import visit.VisitasFragment;
import visit.VisitasRepository;
import visit.VisitasView;
import adapters.VisitasAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.finanzas.compras.models.Compra;
import sigue.com.privada.finanzas.cuotas.models.Cuota;
import sigue.com.privada.visitas.model.ParametrosCajuela;
import sigue.com.privada.visitas.model.Visita;

public class ScreenPresenter {

    /**
     * Model object for the screen: a repository, a model or a holder, made in the constructor with
     * this presenter passed in. Methods cast it to the class their screen uses.
     */
    public Object model;
    /**
     * Screen fragment or view given to the constructor. The notification methods check it for null
     * before use; the others cast it straight away.
     */
    public Object view;
    /**
     * Screen code set by each constructor: 0 purchases, 1 fees, 2 notifications, 3 panic, 4
     * neighbour network, 5 visits. Only checkDelinquency reads it.
     */
    public final int type;

    /** The model, as app.clicks.ActionClickListener reads it (requestHolder.request). */
    public Object getRequest() {
        return model;
    }

    public ScreenPresenter(NotificationView v, int notificationType) {
        this.type = 2;
        this.view = v;
        this.model = new NotificationRepositoryImpl(notificationType, this);
    }

    public ScreenPresenter(VisitasView v) {
        this.type = 5;
        this.view = v;
        this.model = new VisitasRepository(this);
    }

    public ScreenPresenter(app.norrilix.NotificationsFragment v) {
        this.type = 4;
        this.view = v;
        this.model = new NorriLixRepository(this);
    }

    public ScreenPresenter(CuotasView v) {
        this.type = 1;
        this.view = v;
        this.model = new CuotasModel(this);
    }

    public ScreenPresenter(PanicFragment v) {
        this.type = 3;
        this.view = v;
        this.model = new PanicRequestModel(this);
    }

    public ScreenPresenter(ComprasView v) {
        this.type = 0;
        this.view = v;
        this.model = new ComprasPresenterHolder(this);
    }

    public void checkDelinquency() {
        // Every presenter except the notifications one runs the visits check.
        switch (this.type) {
            case 2:
                return;
            default:
                ((VisitasFragment) this.view).showProgress(true);
                // The default branch treats the model as the visits repository, whatever the type
                // code. The preferences are reloaded from App before the ids are read from them.
                VisitasRepository repository = (VisitasRepository) this.model;
                repository.prefs = App.getPreferences();
                String fraccId = FraccionamientoIdReader.read(repository.prefs, 0);
                String viviendaId = ViviendaIdReader.read(repository.prefs, 0);
                StringBuilder sb = new StringBuilder();
                sb.append(repository.secret).append("/mobile-back/fraccionamientos/").append(fraccId).append("/viv/");
                // Example: with fraccionamiento id 12 and vivienda id 7, the URL ends in
                // /mobile-back/fraccionamientos/12/viv/7/check/finan/moroso/cajuela after the
                // repository's secret prefix.
                String url = sb.append(viviendaId).append("/check/finan/moroso/cajuela").toString();
                // One parameter object starts with both trunk checks at 0 and is shared by the two
                // callbacks. Whichever callback fires fills in or passes on the same object.
                ParametrosCajuela params = new ParametrosCajuela();
                params.revisaCajuelaEntrada = 0;
                params.revisaCajuelaSalida = 0;
                MultipartRequestFactory factory = new MultipartRequestFactory();
                Request request = factory.createRequest(
                        repository.prefs, 0, url,
                        new ParamsCallback(repository, params, 0),
                        new ParamsCallback(repository, params, 1));
                // The tag puts this request in a group with the repository's other visit requests,
                // so Volley's cancelAll on the queue can drop them together.
                request.setTag("VisitasRepository");
                repository.queue.add(request);
                return;
        }
    }

    public void confirmSolicitud(String query, Integer neighborId, String neighborName, Integer houseId, String houseLabel, int result, String message) {
        // Runs once the check before sending a network request has answered. The progress dialog
        // is always closed, and the removal dialog is closed too when one is open.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        if (neighborsFragment.removeDialog != null) neighborsFragment.removeDialog.dismiss();
        // Result 2 is the error case and shows the message as is. Any other value goes on to ask
        // the user to confirm.
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
        } else {
            String titleCase = DateUtilsKt.toTitleCase(neighborName);
            String period = DateUtilsKt.toTitleCase(houseLabel);
            AlertDialog.Builder builder = new AlertDialog.Builder(neighborsFragment.getHostActivity());
            builder.setTitle(neighborsFragment.getString(R.string.norrilix_new_solicitud_enviar_title));
            // The format arguments go house label first, then neighbour name, both title-cased.
            // Only the neighbour id and house id reach the Yes listener, which does the actual
            // send.
            builder.setMessage(neighborsFragment.getString(R.string.norrilix_new_solicitud_enviar_msg, period, titleCase));
            builder.setNegativeButton(neighborsFragment.getString(android.R.string.no), null);
            builder.setPositiveButton(neighborsFragment.getString(android.R.string.yes), new ConfirmPagingListener(neighborsFragment, neighborId, houseId));
            builder.show();
        }
    }

    public void respondToRequest(PendingRequest req, int action) {
        // Accepts or rejects a pending neighbour request. Action 1 accepts and any other value
        // rejects, which picks both the new status id and the error text shown on failure.
        NorriLixRepository repo = (NorriLixRepository) this.model;
        String url = repo.baseUrl + "/mobile-back/redvecinal";
        // Status 13 accepts the request, 14 rejects it.
        int statusId = action == 1 ? 13 : 14;
        String errMsg = App.getAppContext().getString(R.string.norrilix_error_rechazar_solicitud_recibida);
        if (action == 1) {
            errMsg = App.getAppContext().getString(R.string.norrilix_error_aceptar_solicitud_recibida);
        }
        JSONObject body = new JSONObject();
        // The body carries the request id, its type and the new status. A JSON failure is reported
        // through the repository's presenter as result 2 with the action's error text.
        try {
            body.put("idRedVecinal", req.id);
            body.put("tipo", req.tipo);
            body.put("idStatusNew", statusId);
        } catch (JSONException e) {
            repo.presenter.onPendingResult(req, action, 2, errMsg);
        }
        MultipartRequestFactory factory = new MultipartRequestFactory();
        // Success goes to GuestDeleteListener and failure to RepositoryErrorCallback. Both carry
        // the request and action, so the outcome ends in onPendingResult.
        Request request = factory.createRequest(repo.preferences, 2, url, body,
                new GuestDeleteListener(repo, req, action),
                new RepositoryErrorCallback(repo, req, action, errMsg));
        repo.requestQueue.add(request);
    }

    public void updateVisit(Visita visita, int position) {
        Object v = this.view;
        // The buttons are disabled and the spinner shown only when a view is attached. The request
        // is queued either way.
        if (v != null) {
            VisitasFragment fragment = (VisitasFragment) v;
            fragment.disableButtons();
            ((VisitasFragment) this.view).showProgress(true);
        }
        VisitasRepository repository = (VisitasRepository) this.model;
        repository.prefs = App.getPreferences();
        // Credentials come from the freshly reloaded preferences. A missing one stays null, and
        // StringBuilder writes that as the text null in the query.
        String userId = repository.prefs.getString(App.getUserKey(), null);
        String password = repository.prefs.getString(App.getPasswordKey(), null);
        String fullName = visita.nombre.trim();
        String trim = visita.paterno.trim();
        String trim2 = visita.materno.trim();
        // Names are trimmed and then form-encoded as UTF-8, so "Ana María" becomes Ana+Mar%C3%ADa.
        // The status, flags and entry and exit times are appended unencoded.
        try {
            userId = userId == null ? null : URLEncoder.encode(userId, "utf-8");
            password = password == null ? null : URLEncoder.encode(password, "utf-8");
            fullName = URLEncoder.encode(fullName, "utf-8");
            trim = URLEncoder.encode(trim, "utf-8");
            trim2 = URLEncoder.encode(trim2, "utf-8");
        } catch (UnsupportedEncodingException e) {
            repository.presenter.onVisitUpdated(visita, position, false, null);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(repository.secret).append("/ws_modificar_visitantes_tmp?id_usuario=").append(userId).append("&contrasena=");
        sb.append(password);
        sb.append("&id_visita=");
        sb.append(visita.id_visita);
        sb.append("&nombre=");
        sb.append(fullName);
        sb.append("&paterno=");
        sb.append(trim).append("&materno=").append(trim2).append("&status=");
        sb.append(visita.status);
        sb.append("&revisacajuela=");
        sb.append(visita.revisacajuela);
        sb.append("&temporal=");
        sb.append(visita.temporal);
        sb.append("&fechahora_entrada=");
        sb.append(visita.fechahora_entrada);
        sb.append("&fechahora_salida=");
        sb.append(visita.fechahora_salida);
        String url = sb.toString();
        // The same callback class is built with 0 and 1, paired with the visit and its list
        // position. onVisitUpdated can then replace that row.
        Request request = new HeadersStringRequestAlt(repository, 1, url,
                new VisitaUpdateCallback(repository, visita, position, 0),
                new VisitaUpdateCallback(repository, visita, position, 1));
        request.setTag("VisitasRepository");
        repository.queue.add(request);
    }

    public void loadVisitors() {
        // Here the view is the notification-list fragment from app.notification. The neighbour
        // methods use the separate app.norrilix class of the same simple name.
        Object v = this.view;
        if (v != null) {
            ((NotificationsFragment) v).disableList();
            ((NotificationsFragment) this.view).showLoading();
        }
        NotificationRepositoryImpl repository = (NotificationRepositoryImpl) this.model;
        repository.preferences = App.getPreferences();
        String userId = repository.preferences.getString(App.getUserKey(), null);
        String password = repository.preferences.getString(App.getPasswordKey(), null);
        StringBuilder sb = new StringBuilder();
        sb.append(repository.baseUrl);
        // The URL is the base URL, then the token key with the stored user and password added by
        // the helper, then the repository's message key.
        AppendAppPairHelper.appendWithAppKeys(sb, repository.tokenKey, userId, password);
        sb.append(repository.messageKey);
        String url = sb.toString();
        // Both outcomes go to ListResponseListener built with 0 and 1. The results come back
        // through showNotifications.
        EmptyHeadersRequest request = new EmptyHeadersRequest(repository, 0, url,
                new ListResponseListener(repository, 0),
                new ListResponseListener(repository, 1));
        repository.requestQueue.add(request);
    }

    public void loadNetworkInfo() {
        // Reads the housing ids from the preferences the repository already holds. Unlike the
        // other loaders, it does not reassign them from App first.
        NorriLixRepository repository = (NorriLixRepository) this.model;
        String id = FraccionamientoIdReader.read(repository.preferences, 0);
        String id2 = ViviendaIdReader.read(repository.preferences, 0);
        String errorMessage = App.getAppContext().getString(R.string.norrilix_error_info_red);
        StringBuilder sb = new StringBuilder();
        // Example: ids 12 and 7 give the base URL followed by
        // /mobile-back/redvecinal/v2/fracc/12/viv/7. The same error text goes to both callbacks.
        sb.append(repository.baseUrl).append("/mobile-back/redvecinal/v2/fracc/").append(id).append("/viv/");
        sb.append(id2);
        String url = sb.toString();
        MultipartRequestFactory factory = new MultipartRequestFactory();
        Request request = factory.createRequest(repository.preferences, 0, url,
                new NorriLixCallback(repository, errorMessage, 0),
                new NorriLixCallback(repository, errorMessage, 1));
        repository.requestQueue.add(request);
    }

    public void loadSales() {
        // Loads the purchase list for the current housing unit. The holder's preferences are
        // refreshed, and the request is queued on the holder's session queue.
        ComprasPresenterHolder holder = (ComprasPresenterHolder) this.model;
        holder.preferences = App.getPreferences();
        String errorMessage = App.instance.getString(R.string.finanzas_ventas_error);
        String id = FraccionamientoIdReader.read(holder.preferences, 0);
        String id2 = ViviendaIdReader.read(holder.preferences, 0);
        StringBuilder sb = new StringBuilder();
        sb.append(holder.decodedValue).append("/mobile-back/ventas/fracc/").append(id).append("/viv/");
        sb.append(id2);
        String url = sb.toString();
        MultipartRequestFactory factory = new MultipartRequestFactory();
        Request request = factory.createRequest(holder.preferences, 0, url,
                new ComprasCallback(holder, errorMessage, 0),
                new ComprasCallback(holder, errorMessage, 1));
        holder.session.add(request);
    }

    /**
     * Action 2 means the request failed and shows the given message. Otherwise a false flag shows
     * the fixed "disabled" text. Because both tests short-circuit, the Boolean is only unboxed
     * when action is not 2, so a null flag only passes through with action 2.
     */
    public void onPanicButtonState(Boolean enabled, int action, String message) {
        PanicFragment panicFragment = (PanicFragment) this.view;
        if (action == 2 || !enabled) {
            String title = panicFragment.getString(action == 2 ? R.string.misc_error : R.string.boton_panico_deshabilitado_titulo);
            String text = action != 2 ? panicFragment.getString(R.string.boton_panico_deshabilitado_msg) : message;
            AlertDialog.Builder builder = new AlertDialog.Builder(panicFragment.getHostActivity());
            builder.setTitle(title);
            builder.setMessage(text);
            builder.setPositiveButton(android.R.string.ok, new ActionClickListener(panicFragment));
            builder.show();
        }
        // Only action 1 with the button enabled makes the fragment listen to touches on its
        // progress view. A failure or a disabled button leaves that view without the listener.
        if (action == 1 && enabled) {
            ((ProgressBar) panicFragment.binding.secondView).setOnTouchListener(panicFragment);
        }
    }

    public void onPendingResult(PendingRequest req, int action, int result, String message) {
        // Reports an accept (action 1) or reject (action 2) of a pending request. Loading and
        // refresh are cleared first for every outcome, including other action values.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.isLoading = false;
        neighborsFragment.binding.swipeRefreshLayout.setRefreshing(false);
        String titleCase = DateUtilsKt.toTitleCase(req.requester.profile.user.name);
        if (action == 1) {
            FragmentActivity hostActivity = neighborsFragment.getHostActivity();
            // A successful accept reloads the whole network info, so the lists and counts refresh
            // from the server instead of being edited here.
            if (result == 1) {
                DateUtilsKt.showAlert(hostActivity, neighborsFragment.getString(R.string.norrilix_solicitudes_pendientes_aceptada_title), neighborsFragment.getString(R.string.norrilix_solicitudes_pendientes_aceptada_msg, titleCase), 1);
                neighborsFragment.presenter.loadNetworkInfo();
            } else {
                DateUtilsKt.showAlert(hostActivity, neighborsFragment.getString(R.string.misc_error), message, 1);
            }
        }
        if (action == 2) {
            if (result == 1) {
                DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_solicitudes_pendientes_rechazada_title), neighborsFragment.getString(R.string.norrilix_solicitudes_pendientes_rechazada_msg, titleCase), 1);
                // A successful reject removes the request from the adapter's own list using
                // equals, then updates the empty view and title count. Example: 3 pending become 2
                // and the title count shows 2.
                List<PendingRequest> items = neighborsFragment.pendingAdapter.items;
                items.remove(req);
                PendingRequestsAdapter adapter = neighborsFragment.pendingAdapter;
                adapter.items = items;
                adapter.notifyDataSetChanged();
                NorriLixBinding binding = neighborsFragment.binding;
                neighborsFragment.toggleListVisibility(items.size(), binding.recyclerViewSolPendientes, binding.textViewSolPendientesNoSols);
                neighborsFragment.setCountText(items.size(), binding.textViewSolPendientesTitulo, R.string.norrilix_solicitudes_pendientes_titulo, true);
                return;
            }
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
        }
    }

    public void onFriendRemoved(Friend friend, int result, String message) {
        // Reports removal of a friend. Result 1 is success, and any other value shows the message
        // as an error.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.isLoading = false;
        neighborsFragment.binding.swipeRefreshLayout.setRefreshing(false);
        String titleCase = DateUtilsKt.toTitleCase(friend.requester.profile.user.name);
        if (result == 1) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_mis_amigos_eliminado_title), neighborsFragment.getString(R.string.norrilix_mis_amigos_eliminado_msg, titleCase), 1);
            List<Friend> items = neighborsFragment.friendsAdapter.items;
            items.remove(friend);
            FriendsAdapter adapter = neighborsFragment.friendsAdapter;
            adapter.items = items;
            adapter.notifyDataSetChanged();
            // Like showNeighborData, the friends list only switches between list and empty view
            // here; it has no count title to update.
            NorriLixBinding binding = neighborsFragment.binding;
            neighborsFragment.toggleListVisibility(items.size(), binding.recyclerViewMisAmigos, binding.textViewMisAmigosNoAmigos);
            return;
        }
        DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
    }

    public void onSentRemoved(SentRequest req, int result, String message) {
        // Reports withdrawal of a sent request. On success the request is taken out of the sent
        // adapter's list, and that list's visibility and count title are updated.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.isLoading = false;
        neighborsFragment.binding.swipeRefreshLayout.setRefreshing(false);
        if (result == 1) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_solicitudes_enviadas_eliminada_title), neighborsFragment.getString(R.string.norrilix_solicitudes_enviadas_eliminada_msg), 1);
            List<SentRequest> items = neighborsFragment.sentAdapter.items;
            items.remove(req);
            SentRequestsAdapter adapter = neighborsFragment.sentAdapter;
            adapter.items = items;
            adapter.notifyDataSetChanged();
            NorriLixBinding binding = neighborsFragment.binding;
            neighborsFragment.toggleListVisibility(items.size(), binding.recyclerViewSolEnviadas, binding.textViewSolEnviadasNoSols);
            neighborsFragment.setCountText(items.size(), binding.textViewSolEnviadasTitulo, R.string.norrilix_solicitudes_enviadas_titulo, false);
            return;
        }
        DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
    }

    /**
     * Fills the house-number spinner of the address dialog after a street was chosen. It relies on
     * addressDialog having been stored by showAddAddressDialog first.
     */
    public void showNumbers(String street, List<String> numbers, int result, String message) {
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
            return;
        }
        // -1 is DialogInterface.BUTTON_POSITIVE. Add stays disabled while the number field is
        // cleared and refilled, so a stale number cannot be submitted with the new street.
        neighborsFragment.addressDialog.getButton(-1).setEnabled(false);
        // Any earlier number text is cleared. The watcher added here tracks the chosen number for
        // the fragment.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(neighborsFragment.getContext(), android.R.layout.simple_spinner_dropdown_item, numbers);
        MaterialBetterSpinner spinner = (MaterialBetterSpinner) neighborsFragment.addressDialog.findViewById(R.id.spinnerNumero);
        spinner.setAdapter(arrayAdapter);
        spinner.setText("");
        spinner.setEnabled(true);
        spinner.addTextChangedListener(new NumeroTextWatcher(neighborsFragment));
    }

    public void showAddAddressDialog(List<String> streets, int result, String message) {
        // Opens the dialog for choosing a street and number in the same residence, once the street
        // list has loaded. Result 2 only shows the error.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(neighborsFragment.getHostActivity());
        builder.setTitle(neighborsFragment.getString(R.string.norrilix_new_solicitud_title));
        LayoutInflater inflater = LayoutInflater.from(neighborsFragment.getHostActivity());
        View view = inflater.inflate(R.layout.fragment_norrilix_new_solicitud_mismo_residencial, null, false);
        // Each spinner lookup works like generated view binding. A missing id throws
        // NullPointerException naming the resource, instead of failing later on a null spinner.
        MaterialBetterSpinner spinnerCalle = (MaterialBetterSpinner) ViewFinder.findChildViewById(view, R.id.spinnerCalle);
        if (spinnerCalle == null) {
            String idName = view.getResources().getResourceName(R.id.spinnerCalle);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        MaterialBetterSpinner spinnerNumero = (MaterialBetterSpinner) ViewFinder.findChildViewById(view, R.id.spinnerNumero);
        if (spinnerNumero == null) {
            String idName = view.getResources().getResourceName(R.id.spinnerNumero);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        // The binding's second view gets the street adapter and the StreetTextWatcher. The same
        // binding goes to the Add listener, so it can read both spinners.
        CodeBinding binding = new CodeBinding((LinearLayout) view, spinnerCalle, spinnerNumero);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(neighborsFragment.getContext(), android.R.layout.simple_spinner_dropdown_item, streets);
        ((MaterialBetterSpinner) binding.secondView).setAdapter(arrayAdapter);
        ((MaterialBetterSpinner) binding.secondView).addTextChangedListener(new StreetTextWatcher(neighborsFragment, binding));
        builder.setView(binding.getRoot());
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(neighborsFragment.getString(R.string.misc_agregar), new app.privivio.ActionClickListener(neighborsFragment, binding));
        // The shown dialog is kept on the fragment for showNumbers. The positive button is looked
        // up only after show, because AlertDialog has no buttons before it is created.
        neighborsFragment.addressDialog = builder.show();
        neighborsFragment.addressDialog.getButton(-1).setEnabled(false);
    }

    public void showNeighborData(NeighborsData data, int result, String message) {
        // Fills the three neighbour lists and the housing status text from one response. Refresh
        // is stopped for every outcome.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.binding.swipeRefreshLayout.setRefreshing(false);
        if (result == 2) {
            String errorTitle = neighborsFragment.getString(R.string.misc_error);
            // errorShown lets at most one load-error dialog appear for the fragment's life. Later
            // failures only stop the refresh spinner.
            if (!neighborsFragment.errorShown) {
                neighborsFragment.errorShown = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(neighborsFragment.getHostActivity());
                builder.setTitle(errorTitle);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new ActionClickListener(neighborsFragment));
                builder.show();
                return;
            }
            return;
        }
        NorriLixBinding binding = neighborsFragment.binding;
        // Each list gets its empty-view toggle. Pending and sent also get a count title; the flag
        // passed differs between them.
        neighborsFragment.toggleListVisibility(data.pending.size(), binding.recyclerViewSolPendientes, binding.textViewSolPendientesNoSols);
        neighborsFragment.setCountText(data.pending.size(), binding.textViewSolPendientesTitulo, R.string.norrilix_solicitudes_pendientes_titulo, true);
        PendingRequestsAdapter pendingAdapter = neighborsFragment.pendingAdapter;
        // The adapters take the response's list objects directly. Later removals in
        // onPendingResult, onSentRemoved and onFriendRemoved change these same lists.
        pendingAdapter.items = data.pending;
        pendingAdapter.notifyDataSetChanged();
        neighborsFragment.toggleListVisibility(data.sent.size(), binding.recyclerViewSolEnviadas, binding.textViewSolEnviadasNoSols);
        neighborsFragment.setCountText(data.sent.size(), binding.textViewSolEnviadasTitulo, R.string.norrilix_solicitudes_enviadas_titulo, false);
        SentRequestsAdapter sentAdapter = neighborsFragment.sentAdapter;
        sentAdapter.items = data.sent;
        sentAdapter.notifyDataSetChanged();
        neighborsFragment.toggleListVisibility(data.friends.size(), binding.recyclerViewMisAmigos, binding.textViewMisAmigosNoAmigos);
        FriendsAdapter friendsAdapter = neighborsFragment.friendsAdapter;
        friendsAdapter.items = data.friends;
        friendsAdapter.notifyDataSetChanged();
        binding.textViewIDViviendaID.setText(data.status.message);
    }

    public void showErrorMessage(String message) {
        // Error dialog for the fees screen. Its OK button hands the fragment to
        // BackPressClickListener with mode 1.
        CuotasFragment cuotasFragment = (CuotasFragment) this.view;
        AlertDialog.Builder builder = new AlertDialog.Builder(cuotasFragment.getContext());
        builder.setTitle(cuotasFragment.getString(R.string.misc_error));
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new BackPressClickListener(cuotasFragment, 1));
        builder.show();
    }

    public void showErrorDialog(String message) {
        // Error dialog for the purchases screen. OK goes to ActionClickListener with the fragment.
        ComprasFragment comprasFragment = (ComprasFragment) this.view;
        AlertDialog.Builder builder = new AlertDialog.Builder(comprasFragment.getContext());
        builder.setTitle(comprasFragment.getString(R.string.misc_error));
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new ActionClickListener(comprasFragment));
        builder.show();
    }

    public void showVisits(List<Visita> list, boolean visitsLoaded, String errorMessage) {
        ((VisitasFragment) this.view).showRefreshing(false);
        ((VisitasFragment) this.view).showProgress(false);
        ((VisitasFragment) this.view).enableButtons();
        VisitasFragment visitsFragment = (VisitasFragment) this.view;
        // An empty list hides the recycler and shows the empty view. Otherwise the recycler is
        // shown and the empty view hidden.
        if (list.size() == 0) {
            visitsFragment.binding.recyclerView.setVisibility(View.GONE);
            visitsFragment.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            visitsFragment.binding.recyclerView.setVisibility(View.VISIBLE);
            visitsFragment.binding.emptyView.setVisibility(View.GONE);
        }
        VisitasAdapter adapter = visitsFragment.adapter;
        // The adapter's list is emptied and refilled in place, not replaced. Other holders of that
        // list see the new visits.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        VisitasAdapter adapter2 = visitsFragment.adapter;
        adapter2.items.addAll(list);
        adapter2.notifyDataSetChanged();
        SwipeRefreshLayout refreshLayout = visitsFragment.binding.swipeRefresh;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (!visitsLoaded) {
            ((VisitasFragment) this.view).showError(errorMessage);
        }
    }

    public void onVisitUpdated(Visita visita, int position, boolean success, String errorMessage) {
        ((VisitasFragment) this.view).showProgress(false);
        ((VisitasFragment) this.view).enableButtons();
        // On success the edited visit replaces the row at the position captured in updateVisit.
        // That position must still be in range, or set throws IndexOutOfBoundsException.
        if (success) {
            VisitasFragment visitsFragment = (VisitasFragment) this.view;
            Toast.makeText(App.getAppContext(), visitsFragment.getString(R.string.visita_mensaje_actualizado), Toast.LENGTH_SHORT).show();
            VisitasAdapter adapter = visitsFragment.adapter;
            adapter.items.set(position, visita);
            adapter.refresh();
        } else {
            ((VisitasFragment) this.view).showError(errorMessage);
        }
    }

    public void onRequestResult(String message, int result, String errorMessage) {
        // Result of a neighbour-network action that returns a status text. Result 2 shows the
        // error, and any other value writes the text to the housing ID field.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.isLoading = false;
        neighborsFragment.binding.swipeRefreshLayout.setRefreshing(false);
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), errorMessage, 1);
        } else {
            neighborsFragment.binding.textViewIDViviendaID.setText(message);
        }
    }

    /**
     * Stores the trunk-check parameters from checkDelinquency on the fragment before the visit
     * list is fetched.
     */
    public void setCajuelaParams(ParametrosCajuela params) {
        ((VisitasFragment) this.view).params = params;
        ((VisitasRepository) this.model).fetchVisitas();
    }

    public void onFinanceCheck(boolean isDelinquent) {
        // A false flag ends the refresh and shows the no-finances dialog, whose OK uses
        // BackPressClickListener mode 0. A true flag goes on to load the fees through the
        // fragment's presenter.
        CuotasFragment cuotasFragment = (CuotasFragment) this.view;
        if (!isDelinquent) {
            cuotasFragment.binding.refreshLayout.setRefreshing(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(cuotasFragment.getContext());
            builder.setTitle(cuotasFragment.getString(R.string.misc_sin_finanzas_title));
            builder.setMessage(cuotasFragment.getString(R.string.misc_sin_finanzas_msg));
            builder.setPositiveButton(android.R.string.ok, new BackPressClickListener(cuotasFragment, 0));
            builder.show();
            return;
        }
        cuotasFragment.presenter.loadCuotas();
    }

    public void loadCuotas() {
        // Same URL shape as loadSales, with /mobile-back/cuotas/. The request is queued on the
        // model's http queue, and CuotasResponseHandler receives both outcomes.
        CuotasModel model = (CuotasModel) this.model;
        model.prefs = App.getPreferences();
        String errorMessage = App.instance.getString(R.string.finanzas_cuotas_error);
        String id = FraccionamientoIdReader.read(model.prefs, 0);
        String id2 = ViviendaIdReader.read(model.prefs, 0);
        StringBuilder sb = new StringBuilder();
        sb.append(model.apiBase).append("/mobile-back/cuotas/fracc/").append(id).append("/viv/");
        sb.append(id2);
        String url = sb.toString();
        MultipartRequestFactory factory = new MultipartRequestFactory();
        Request request = factory.createRequest(model.prefs, 0, url,
                new CuotasResponseHandler(model, errorMessage, 0),
                new CuotasResponseHandler(model, errorMessage, 1));
        model.http.add(request);
    }

    public void showCuotas(List<Cuota> cuotas) {
        // Builds a new CuotaAdapter for every result, instead of updating the old one. An empty
        // list shows the empty view.
        CuotasFragment cuotasFragment = (CuotasFragment) this.view;
        cuotasFragment.binding.refreshLayout.setRefreshing(false);
        if (cuotas.size() == 0) {
            cuotasFragment.binding.recyclerView.setVisibility(View.GONE);
            cuotasFragment.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            cuotasFragment.binding.recyclerView.setVisibility(View.VISIBLE);
            cuotasFragment.binding.emptyView.setVisibility(View.GONE);
        }
        RecyclerView.Adapter adapter = new CuotaAdapter(cuotasFragment.getContext(), cuotas, cuotasFragment);
        cuotasFragment.binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void showPurchases(List<Compra> list) {
        // Same pattern as showCuotas for purchases: refresh stopped, empty view toggled, and a
        // fresh ComprasAdapter set on the recycler.
        ComprasFragment comprasFragment = (ComprasFragment) this.view;
        comprasFragment.binding.refreshLayout.setRefreshing(false);
        if (list.size() == 0) {
            comprasFragment.binding.recyclerView.setVisibility(View.GONE);
            comprasFragment.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            comprasFragment.binding.recyclerView.setVisibility(View.VISIBLE);
            comprasFragment.binding.emptyView.setVisibility(View.GONE);
        }
        RecyclerView.Adapter adapter = new ComprasAdapter(comprasFragment.getContext(), list, comprasFragment);
        comprasFragment.binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void showNotifications(List<Notificacion2> items, int unreadCountA, int unreadCountB, boolean loaded, String errorMessage) {
        // The view can be null here, and then the result is dropped. Loading is hidden and the
        // list enabled before the loaded flag is checked.
        NotificationView view = (NotificationView) this.view;
        if (view == null) {
            return;
        }
        ((NotificationsFragment) view).hideLoading();
        ((NotificationsFragment) this.view).enableList();
        if (loaded) {
            NotificationsFragment notificationsFragment = (NotificationsFragment) this.view;
            NotificacionesAdapter adapter = notificationsFragment.adapter;
            // Items are cleared and refilled in the adapter's own list. The refresh spinner is
            // stopped only if it is still running.
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            NotificacionesAdapter adapter2 = notificationsFragment.adapter;
            adapter2.items.addAll(items);
            adapter2.notifyDataSetChanged();
            SwipeRefreshLayout refreshLayout = ((SwipeRefreshLayout) notificationsFragment.binding.thirdView);
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // The two counts are kept on the fragment and passed to the activity with this
            // fragment's notification type. onItemStatusChanged then lowers the first one.
            notificationsFragment.itemCount = unreadCountA;
            notificationsFragment.currentPage = unreadCountB;
            notificationsFragment.activity.updateCounts(unreadCountA, unreadCountB, notificationsFragment.notificationType);
            return;
        }
        ((NotificationsFragment) this.view).showError(errorMessage);
    }

    public void onItemStatusChanged(int position, boolean deleted, String errorMessage) {
        NotificationView view = (NotificationView) this.view;
        if (view == null) {
            return;
        }
        ((NotificationsFragment) view).hideLoading();
        ((NotificationsFragment) this.view).enableList();
        // On success the item at the position gets status 1 and stays in the list. The first count
        // drops by one before the activity is told, so 5 becomes 4.
        if (deleted) {
            NotificationsFragment notificationsFragment = (NotificationsFragment) this.view;
            NotificacionesAdapter adapter = notificationsFragment.adapter;
            Notificacion2 notification = adapter.items.get(position);
            notification.status = 1;
            adapter.items.set(position, notification);
            adapter.notifyDataSetChanged();
            int unusedCountA = --notificationsFragment.itemCount;
            notificationsFragment.activity.updateCounts(unusedCountA, notificationsFragment.currentPage, notificationsFragment.notificationType);
            return;
        }
        ((NotificationsFragment) this.view).showError(errorMessage);
    }

    /**
     * On success the row is removed and a toast confirms it. notifyItemRangeChanged rebinds the
     * rows that moved up, so their stored positions match the list again.
     */
    public void onNotificationDeleted(int position, boolean status, String errorMessage) {
        NotificationView view = (NotificationView) this.view;
        if (view == null) {
            return;
        }
        ((NotificationsFragment) view).hideLoading();
        ((NotificationsFragment) this.view).enableList();
        if (status) {
            NotificationsFragment notificationsFragment = (NotificationsFragment) this.view;
            Toast.makeText(App.getAppContext(), notificationsFragment.getString(R.string.notificacion_mensaje_borrado), Toast.LENGTH_SHORT).show();
            NotificacionesAdapter adapter = notificationsFragment.adapter;
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.items.size());
            return;
        }
        ((NotificationsFragment) this.view).showError(errorMessage);
    }

    public void onSolicitudSent(int result, String errorMessage) {
        // Result of sending a new neighbour request. On success the network info is reloaded, so
        // the sent list shows the new request.
        app.norrilix.NotificationsFragment neighborsFragment = (app.norrilix.NotificationsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), errorMessage, 1);
            return;
        }
        DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_new_solicitud_enviada_title), neighborsFragment.getString(R.string.norrilix_new_solicitud_enviada_msg), 1);
        neighborsFragment.presenter.loadNetworkInfo();
    }

    public void onPanicSent(int result, String statusMessage) {
        // The sending dialog is always closed. A success locks the button through the locked flag,
        // changes its label to "sent" and shows a success alert; an error leaves it usable.
        PanicFragment panicFragment = (PanicFragment) this.view;
        panicFragment.dialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(panicFragment.getContext(), panicFragment.getString(R.string.misc_error), statusMessage, 1);
            return;
        }
        panicFragment.locked = true;
        ((TextView) panicFragment.binding.thirdView).setText(panicFragment.getString(R.string.boton_panico_enviada));
        DateUtilsKt.showAlert(panicFragment.getContext(), panicFragment.getString(R.string.misc_exito), panicFragment.getString(R.string.boton_panico_exito_msg), 1);
    }

    public void onVisitRemoved(int position, boolean success, String errorMessage) {
        ((VisitasFragment) this.view).showRefreshing(false);
        ((VisitasFragment) this.view).enableButtons();
        if (success) {
            VisitasAdapter adapter = ((VisitasFragment) this.view).adapter;
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.items.size());
        } else {
            ((VisitasFragment) this.view).showError(errorMessage);
        }
    }
}
