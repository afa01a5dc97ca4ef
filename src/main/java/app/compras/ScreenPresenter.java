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

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.vecinos.NeighborErrorCallback;
import app.vecinos.NeighborInfoCallback;
import app.vecinos.NeighborRepository;
import app.vecinos.NeighborsFragment;
import app.vecinos.ConfirmSolicitudListener;
import app.vecinos.NumeroTextWatcher;
import app.vecinos.SolicitudTextWatcher;
import app.vecinos.adapters.FriendsAdapter;
import app.vecinos.adapters.PendingAdapter;
import app.vecinos.adapters.SentAdapter;
import app.vecinos.models.Friend;
import app.vecinos.models.NeighborsData;
import app.vecinos.models.PendingRequest;
import app.vecinos.models.SentRequest;

import app.ui.NeighborBinding;

import app.util.DateUtilsKt;
import app.util.MultipartRequestFactory;
import app.util.ViewFinder;

import app.host.CodeBinding;
import app.host.HostActivity;

import comprobantes.actions.ActionClickListener;

import dialogs.FragmentDialogListener;

import app.net.BaseRequest;
import app.net.UploadRequestModel;

import app.url.UrlSuffixHelper;

import qr.FraccionamientoHelper;
import qr.GuestDeleteListener;
import qr.UrlBuilder;
import qr.ViviendaHelper;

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
import visit.adapters.VisitasAdapter;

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

    public Object model;
    public Object view;
    public final int type;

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

    public ScreenPresenter(NeighborsFragment v) {
        this.type = 4;
        this.view = v;
        this.model = new NeighborRepository(this);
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
                VisitasRepository repository = (VisitasRepository) this.model;
                repository.prefs = App.getPreferences();
                String fraccId = FraccionamientoHelper.getId(repository.prefs, 0);
                String viviendaId = ViviendaHelper.getId(repository.prefs, 0);
                StringBuilder sb = new StringBuilder();
                UrlBuilder.appendSegments(sb, repository.secret, "/mobile-back/fraccionamientos/", fraccId, "/viv/");
                String url = UrlSuffixHelper.append(sb, viviendaId, "/check/finan/moroso/cajuela");
                ParametrosCajuela params = new ParametrosCajuela();
                params.revisaCajuelaEntrada = 0;
                params.revisaCajuelaSalida = 0;
                MultipartRequestFactory factory = new MultipartRequestFactory();
                BaseRequest request = factory.createStringRequest(
                        repository.prefs, 0, url,
                        new ParamsCallback(repository, params, 0),
                        new ParamsCallback(repository, params, 1));
                request.tag = "VisitasRepository";
                repository.queue.add(request);
                return;
        }
    }

    public void confirmSolicitud(String query, Integer neighborId, String neighborName, Integer houseId, String houseLabel, int result, String message) {
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        neighborsFragment.loadingDialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
        } else {
            String titleCase = DateUtilsKt.toTitleCase(neighborName);
            String period = DateUtilsKt.capitalize(houseLabel);
            AlertDialog.Builder builder = new AlertDialog.Builder(neighborsFragment.getHostActivity());
            builder.setTitle(neighborsFragment.getString(R.string.norrilix_new_solicitud_enviar_title));
            builder.setMessage(neighborsFragment.getFormattedString(R.string.norrilix_new_solicitud_enviar_msg, period, titleCase));
            builder.setNegativeButton(neighborsFragment.getString(android.R.string.no), null);
            builder.setPositiveButton(neighborsFragment.getString(android.R.string.yes), new ConfirmSolicitudListener(neighborsFragment, neighborId, houseId));
            builder.show();
        }
    }

    public void respondToRequest(PendingRequest req, int action) {
        NeighborRepository repo = (NeighborRepository) this.model;
        String url = UrlSuffixHelper.append(new StringBuilder(), repo.baseUrl, "/mobile-back/redvecinal");
        // Status 13 accepts the request, 14 rejects it.
        int statusId = action == 1 ? 13 : 14;
        String errMsg = App.getAppContext().getString(R.string.norrilix_error_rechazar_solicitud_recibida);
        if (action == 1) {
            errMsg = App.getAppContext().getString(R.string.norrilix_error_aceptar_solicitud_recibida);
        }
        JSONObject body = new JSONObject();
        try {
            body.put("idRedVecinal", req.id);
            body.put("tipo", req.type);
            body.put("idStatusNew", statusId);
        } catch (JSONException e) {
            repo.presenter.onPendingResult(req, action, 2, errMsg);
        }
        MultipartRequestFactory factory = new MultipartRequestFactory();
        UploadRequestModel request = factory.createJsonRequest(repo.prefs, 2, url, body,
                new GuestDeleteListener(repo, req, action),
                new NeighborErrorCallback(repo, req, action, errMsg));
        repo.queue.add(request);
    }

    public void updateVisit(Visita visita, int position) {
        Object v = this.view;
        if (v != null) {
            VisitasFragment fragment = (VisitasFragment) v;
            fragment.disableButtons();
            ((VisitasFragment) this.view).showProgress(true);
        }
        VisitasRepository repository = (VisitasRepository) this.model;
        repository.prefs = App.getPreferences();
        String userId = repository.prefs.getString(App.getUserKey(), null);
        String password = repository.prefs.getString(App.getPasswordKey(), null);
        String fullName = visita.nombre.trim();
        String trim = visita.paterno.trim();
        String trim2 = visita.materno.trim();
        try {
            fullName = URLEncoder.encode(fullName, "utf-8");
            trim = URLEncoder.encode(trim, "utf-8");
            trim2 = URLEncoder.encode(trim2, "utf-8");
        } catch (UnsupportedEncodingException e) {
            repository.presenter.onVisitUpdated(visita, position, false, null);
            return;
        }
        StringBuilder sb = new StringBuilder();
        UrlBuilder.appendSegments(sb, repository.secret, "/ws_modificar_visitantes_tmp?id_usuario=", userId, "&contrasena=");
        sb.append(password);
        sb.append("&id_visita=");
        sb.append(visita.id_visita);
        sb.append("&nombre=");
        sb.append(fullName);
        sb.append("&paterno=");
        UrlBuilder.appendSegments(sb, trim, "&materno=", trim2, "&status=");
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
        BaseRequest request = new HeadersStringRequestAlt(repository, 1, url,
                new VisitaUpdateCallback(repository, visita, position, 0),
                new VisitaUpdateCallback(repository, visita, position, 1));
        request.tag = "VisitasRepository";
        repository.queue.add(request);
    }

    public void loadVisitors() {
        Object v = this.view;
        if (v != null) {
            ((NotificationsFragment) v).disableList();
            ((NotificationsFragment) this.view).showLoading();
        }
        NotificationRepositoryImpl repository = (NotificationRepositoryImpl) this.model;
        repository.prefs = App.getPreferences();
        String userId = repository.prefs.getString(App.getUserKey(), null);
        String password = repository.prefs.getString(App.getPasswordKey(), null);
        StringBuilder sb = new StringBuilder();
        sb.append(repository.baseUrl);
        AppendAppPairHelper.appendWithAppKeys(sb, repository.tokenKey, userId, password);
        sb.append(repository.messageKey);
        String url = sb.toString();
        EmptyHeadersRequest request = new EmptyHeadersRequest(repository, 0, url,
                new ListResponseListener(repository, 0),
                new ListResponseListener(repository, 1));
        repository.queue.add(request);
    }

    public void loadNetworkInfo() {
        NeighborRepository repository = (NeighborRepository) this.model;
        String id = FraccionamientoHelper.getId(repository.prefs, 0);
        String id2 = ViviendaHelper.getId(repository.prefs, 0);
        String errorMessage = App.getAppContext().getString(R.string.norrilix_error_info_red);
        StringBuilder sb = new StringBuilder();
        UrlBuilder.appendSegments(sb, repository.baseUrl, "/mobile-back/redvecinal/v2/fracc/", id, "/viv/");
        sb.append(id2);
        String url = sb.toString();
        MultipartRequestFactory factory = new MultipartRequestFactory();
        UploadRequestModel request = factory.createStringRequest(repository.prefs, 0, url,
                new NeighborInfoCallback(repository, errorMessage, 0),
                new NeighborInfoCallback(repository, errorMessage, 1));
        repository.queue.add(request);
    }

    public void loadSales() {
        ComprasPresenterHolder holder = (ComprasPresenterHolder) this.model;
        holder.preferences = App.getPreferences();
        String errorMessage = App.instance.getString(R.string.finanzas_ventas_error);
        String id = FraccionamientoHelper.getId(holder.preferences, 0);
        String id2 = ViviendaHelper.getId(holder.preferences, 0);
        StringBuilder sb = new StringBuilder();
        UrlBuilder.appendSegments(sb, holder.baseUrl, "/mobile-back/ventas/fracc/", id, "/viv/");
        sb.append(id2);
        String url = sb.toString();
        MultipartRequestFactory factory = new MultipartRequestFactory();
        UploadRequestModel request = factory.createStringRequest(holder.preferences, 0, url,
                new ComprasCallback(holder, errorMessage, 0),
                new ComprasCallback(holder, errorMessage, 1));
        holder.session.add(request);
    }

    public void onPanicButtonState(Boolean enabled, int action, String message) {
        PanicFragment panicFragment = (PanicFragment) this.view;
        if (action == 2 || !enabled) {
            String title = panicFragment.getString(action == 2 ? R.string.misc_error : R.string.boton_panico_deshabilitado_titulo);
            String text = action != 2 ? panicFragment.getString(R.string.boton_panico_deshabilitado_msg) : message;
            AlertDialog.Builder builder = new AlertDialog.Builder(panicFragment.getHostActivity());
            builder.setTitle(title);
            builder.setMessage(text);
            builder.setPositiveButton(android.R.string.ok, new FragmentDialogListener(panicFragment));
            builder.show();
        }
        if (action == 1 && enabled) {
            ((ProgressBar) panicFragment.binding.panicButton).setOnTouchListener(panicFragment);
        }
    }

    public void onPendingResult(PendingRequest req, int action, int result, String message) {
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.loading = false;
        neighborsFragment.binding.refreshLayout.setRefreshing(false);
        String titleCase = DateUtilsKt.toTitleCase(req.requester.profile.user.name);
        if (action == 1) {
            HostActivity hostActivity = neighborsFragment.getHostActivity();
            if (result == 1) {
                DateUtilsKt.showAlert(hostActivity, neighborsFragment.getString(R.string.norrilix_solicitudes_pendientes_aceptada_title), neighborsFragment.getFormattedString(R.string.norrilix_solicitudes_pendientes_aceptada_msg, titleCase), 1);
                neighborsFragment.presenter.loadNetworkInfo();
            } else {
                DateUtilsKt.showAlert(hostActivity, neighborsFragment.getString(R.string.misc_error), message, 1);
            }
        }
        if (action == 2) {
            if (result == 1) {
                DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_solicitudes_pendientes_rechazada_title), neighborsFragment.getFormattedString(R.string.norrilix_solicitudes_pendientes_rechazada_msg, titleCase), 1);
                List<PendingRequest> items = neighborsFragment.pendingAdapter.items;
                items.remove(req);
                PendingAdapter adapter = neighborsFragment.pendingAdapter;
                adapter.items = items;
                adapter.notifyDataSetChanged();
                NeighborBinding binding = neighborsFragment.binding;
                neighborsFragment.updateSectionCount(items.size(), binding.pendingBadge, binding.pendingEmpty);
                neighborsFragment.updateSectionTitle(items.size(), binding.pendingTitle, R.string.norrilix_solicitudes_pendientes_titulo, true);
                return;
            }
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
        }
    }

    public void onFriendRemoved(Friend friend, int result, String message) {
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.loading = false;
        neighborsFragment.binding.refreshLayout.setRefreshing(false);
        String titleCase = DateUtilsKt.toTitleCase(friend.requester.profile.user.name);
        if (result == 1) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_mis_amigos_eliminado_title), neighborsFragment.getFormattedString(R.string.norrilix_mis_amigos_eliminado_msg, titleCase), 1);
            List<Friend> items = neighborsFragment.friendsAdapter.items;
            items.remove(friend);
            FriendsAdapter adapter = neighborsFragment.friendsAdapter;
            adapter.items = items;
            adapter.notifyDataSetChanged();
            NeighborBinding binding = neighborsFragment.binding;
            neighborsFragment.updateSectionCount(items.size(), binding.friendsBadge, binding.friendsEmpty);
            return;
        }
        DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
    }

    public void onSentRemoved(SentRequest req, int result, String message) {
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.loading = false;
        neighborsFragment.binding.refreshLayout.setRefreshing(false);
        if (result == 1) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_solicitudes_enviadas_eliminada_title), neighborsFragment.getString(R.string.norrilix_solicitudes_enviadas_eliminada_msg), 1);
            List<SentRequest> items = neighborsFragment.sentAdapter.items;
            items.remove(req);
            SentAdapter adapter = neighborsFragment.sentAdapter;
            adapter.items = items;
            adapter.notifyDataSetChanged();
            NeighborBinding binding = neighborsFragment.binding;
            neighborsFragment.updateSectionCount(items.size(), binding.sentBadge, binding.sentEmpty);
            neighborsFragment.updateSectionTitle(items.size(), binding.sentTitle, R.string.norrilix_solicitudes_enviadas_titulo, true);
            return;
        }
        DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
    }

    public void showNumbers(String street, List<String> numbers, int result, String message) {
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
            return;
        }
        neighborsFragment.dialog.getButton(-1).setEnabled(false);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(neighborsFragment.getContext(), android.R.layout.simple_spinner_dropdown_item, numbers);
        MaterialBetterSpinner spinner = (MaterialBetterSpinner) neighborsFragment.dialog.findViewById(R.id.spinnerNumero);
        spinner.setAdapter(arrayAdapter);
        spinner.setText("");
        spinner.setEnabled(true);
        spinner.addTextChangedListener(new NumeroTextWatcher(neighborsFragment));
    }

    public void showAddAddressDialog(List<String> streets, int result, String message) {
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), message, 1);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(neighborsFragment.getHostActivity());
        builder.setTitle(neighborsFragment.getString(R.string.norrilix_new_solicitud_title));
        LayoutInflater inflater = LayoutInflater.from(neighborsFragment.getHostActivity());
        View view = inflater.inflate(R.layout.fragment_norrilix_new_solicitud_mismo_residencial, null, false);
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
        CodeBinding binding = new CodeBinding((LinearLayout) view, spinnerCalle, spinnerNumero);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(neighborsFragment.getContext(), android.R.layout.simple_spinner_dropdown_item, streets);
        ((MaterialBetterSpinner) binding.spinnerCalle).setAdapter(arrayAdapter);
        ((MaterialBetterSpinner) binding.spinnerCalle).addTextChangedListener(new SolicitudTextWatcher(neighborsFragment, binding));
        builder.setView(binding.getRoot());
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(neighborsFragment.getString(R.string.misc_agregar), new ActionClickListener(neighborsFragment, binding));
        neighborsFragment.dialog = builder.show();
        neighborsFragment.dialog.getButton(-1).setEnabled(false);
    }

    public void showNeighborData(NeighborsData data, int result, String message) {
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.binding.refreshLayout.setRefreshing(false);
        if (result == 2) {
            String errorTitle = neighborsFragment.getString(R.string.misc_error);
            if (!neighborsFragment.errorShown) {
                neighborsFragment.errorShown = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(neighborsFragment.getHostActivity());
                builder.setTitle(errorTitle);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new FragmentDialogListener(neighborsFragment));
                builder.show();
                return;
            }
            return;
        }
        NeighborBinding binding = neighborsFragment.binding;
        neighborsFragment.updateSectionCount(data.pending.size(), binding.pendingBadge, binding.pendingEmpty);
        neighborsFragment.updateSectionTitle(data.pending.size(), binding.pendingTitle, R.string.norrilix_solicitudes_pendientes_titulo, true);
        PendingAdapter pendingAdapter = neighborsFragment.pendingAdapter;
        pendingAdapter.items = data.pending;
        pendingAdapter.notifyDataSetChanged();
        neighborsFragment.updateSectionCount(data.sent.size(), binding.sentBadge, binding.sentEmpty);
        neighborsFragment.updateSectionTitle(data.sent.size(), binding.sentTitle, R.string.norrilix_solicitudes_enviadas_titulo, false);
        SentAdapter sentAdapter = neighborsFragment.sentAdapter;
        sentAdapter.items = data.sent;
        sentAdapter.notifyDataSetChanged();
        neighborsFragment.updateSectionCount(data.friends.size(), binding.friendsBadge, binding.friendsEmpty);
        FriendsAdapter friendsAdapter = neighborsFragment.friendsAdapter;
        friendsAdapter.items = data.friends;
        friendsAdapter.notifyDataSetChanged();
        binding.statusText.setText(data.status.message);
    }

    public void showErrorMessage(String message) {
        CuotasFragment cuotasFragment = (CuotasFragment) this.view;
        AlertDialog.Builder builder = new AlertDialog.Builder(cuotasFragment.getContext());
        builder.setTitle(cuotasFragment.getString(R.string.misc_error));
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new BackPressClickListener(cuotasFragment, 1));
        builder.show();
    }

    public void showErrorDialog(String message) {
        ComprasFragment comprasFragment = (ComprasFragment) this.view;
        AlertDialog.Builder builder = new AlertDialog.Builder(comprasFragment.getContext());
        builder.setTitle(comprasFragment.getString(R.string.misc_error));
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new FragmentDialogListener(comprasFragment));
        builder.show();
    }

    public void showVisits(List<Visita> list, boolean visitsLoaded, String errorMessage) {
        ((VisitasFragment) this.view).showRefreshing(false);
        ((VisitasFragment) this.view).showProgress(false);
        ((VisitasFragment) this.view).enableButtons();
        VisitasFragment visitsFragment = (VisitasFragment) this.view;
        if (list.size() == 0) {
            visitsFragment.binding.recyclerView.setVisibility(View.GONE);
            visitsFragment.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            visitsFragment.binding.recyclerView.setVisibility(View.VISIBLE);
            visitsFragment.binding.emptyView.setVisibility(View.GONE);
        }
        VisitasAdapter adapter = visitsFragment.adapter;
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        VisitasAdapter adapter2 = visitsFragment.adapter;
        adapter2.items.addAll(list);
        adapter2.notifyDataSetChanged();
        SwipeRefreshLayout refreshLayout = visitsFragment.binding.refreshLayout;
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
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.loading = false;
        neighborsFragment.binding.refreshLayout.setRefreshing(false);
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), errorMessage, 1);
        } else {
            neighborsFragment.binding.statusText.setText(message);
        }
    }

    public void setCajuelaParams(ParametrosCajuela params) {
        ((VisitasFragment) this.view).params = params;
        ((VisitasRepository) this.model).fetchVisitas();
    }

    public void onFinanceCheck(boolean isDelinquent) {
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
        CuotasModel model = (CuotasModel) this.model;
        model.prefs = App.getPreferences();
        String errorMessage = App.instance.getString(R.string.finanzas_cuotas_error);
        String id = FraccionamientoHelper.getId(model.prefs, 0);
        String id2 = ViviendaHelper.getId(model.prefs, 0);
        StringBuilder sb = new StringBuilder();
        UrlBuilder.appendSegments(sb, model.apiBase, "/mobile-back/cuotas/fracc/", id, "/viv/");
        sb.append(id2);
        String url = sb.toString();
        MultipartRequestFactory factory = new MultipartRequestFactory();
        UploadRequestModel request = factory.createStringRequest(model.prefs, 0, url,
                new CuotasResponseHandler(model, errorMessage, 0),
                new CuotasResponseHandler(model, errorMessage, 1));
        model.http.add(request);
    }

    public void showCuotas(List<Cuota> cuotas) {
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
        NotificationView view = (NotificationView) this.view;
        if (view == null) {
            return;
        }
        ((NotificationsFragment) view).hideLoading();
        ((NotificationsFragment) this.view).enableList();
        if (loaded) {
            NotificationsFragment notificationsFragment = (NotificationsFragment) this.view;
            NotificacionesAdapter adapter = notificationsFragment.adapter;
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            NotificacionesAdapter adapter2 = notificationsFragment.adapter;
            adapter2.items.addAll(items);
            adapter2.notifyDataSetChanged();
            SwipeRefreshLayout refreshLayout = ((SwipeRefreshLayout) notificationsFragment.listBinding.refreshLayout);
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            notificationsFragment.unusedCountA = unreadCountA;
            notificationsFragment.unusedCountB = unreadCountB;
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
        if (deleted) {
            NotificationsFragment notificationsFragment = (NotificationsFragment) this.view;
            NotificacionesAdapter adapter = notificationsFragment.adapter;
            Notificacion2 notification = adapter.items.get(position);
            notification.status = 1;
            adapter.items.set(position, notification);
            adapter.notifyDataSetChanged();
            int unusedCountA = --notificationsFragment.unusedCountA;
            notificationsFragment.activity.updateCounts(unusedCountA, notificationsFragment.unusedCountB, notificationsFragment.notificationType);
            return;
        }
        ((NotificationsFragment) this.view).showError(errorMessage);
    }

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
        NeighborsFragment neighborsFragment = (NeighborsFragment) this.view;
        neighborsFragment.progressDialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.misc_error), errorMessage, 1);
            return;
        }
        DateUtilsKt.showAlert(neighborsFragment.getHostActivity(), neighborsFragment.getString(R.string.norrilix_new_solicitud_enviada_title), neighborsFragment.getString(R.string.norrilix_new_solicitud_enviada_msg), 1);
        neighborsFragment.presenter.loadNetworkInfo();
    }

    public void onPanicSent(int result, String statusMessage) {
        PanicFragment panicFragment = (PanicFragment) this.view;
        panicFragment.dialog.dismiss();
        if (result == 2) {
            DateUtilsKt.showAlert(panicFragment.getContext(), panicFragment.getString(R.string.misc_error), statusMessage, 1);
            return;
        }
        panicFragment.locked = true;
        ((TextView) panicFragment.binding.statusText).setText(panicFragment.getString(R.string.boton_panico_enviada));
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
