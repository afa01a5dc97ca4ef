package app.view;

import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.autos.AppendAppInfoHelper;
import app.core.AppConfig;
import app.events.BaseView;
import app.events.EventsFragment;
import app.events.GuestsFragment;
import app.events.GuestsView;
import app.listeners.SaveEventListener;
import app.messages.EventsMessage;
import app.model.Resident;
import app.network.EventsApiClient;
import app.network.EventsModel;
import app.network.FormJsonRequest;
import app.network.FormStringRequest;
import app.network.ListResponseHandler;

import syrerix.EventosAdapter;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class EventPresenter implements EventoSink {

    public BaseView view;
    public GuestsView guestView;
    public AppConfig config;
    public EventsModel model;

    public EventPresenter(BaseView view) {
        this.view = view;
        this.config = AppConfig.AppEventBus.instance;
        this.model = new EventsApiClient();
    }

    public EventPresenter(GuestsView guestView) {
        this.guestView = guestView;
        this.config = AppConfig.AppEventBus.instance;
        this.model = new EventsApiClient();
    }

    public void loadEvents() {
        if(view != null) {
            ((EventsFragment)view).disableInputs();
            ((EventsFragment)view).showRefresh();
        }
        EventsApiClient client = (EventsApiClient) model;
        String first = (client.prefs = App.getPreferences()).getString(App.primaryPrefKey(), null);
        String second = client.prefs.getString(App.secondaryPrefKey(), null);
        String url = client.baseUrl + client.listPath + App.primaryParamName() + App.keyValueDelimiter() + first
                + App.paramDelimiter() + App.secondaryParamName() + App.keyValueDelimiter() + second;
        FormJsonRequest request = new FormJsonRequest(client, 0, url,
                new ListResponseHandler(client, 3), new ListResponseHandler(client, 4));
        client.requestQueue.a(request);
    }

    public void saveEvent(Resident event) {
        if(view != null) {
            ((EventsFragment)view).disableInputs();
            ((EventsFragment)view).progressDialog.show();
        }
        if(guestView != null) {
            ((GuestsFragment)guestView).disableInputs();
            ((GuestsFragment)guestView).progressDialog.show();
        }
        EventsApiClient client = (EventsApiClient) model;
        String first = (client.prefs = App.getPreferences()).getString(App.primaryPrefKey(), null);
        String second = client.prefs.getString(App.secondaryPrefKey(), null);
        String title = event.title.trim();
        String detail = event.getDetail().trim();
        String encodedTitle;
        String encodedDetail;
        try {
            encodedTitle = URLEncoder.encode(title, "utf-8");
            encodedDetail = URLEncoder.encode(detail, "utf-8");
        } catch (UnsupportedEncodingException e) {
            client.postResult(0, e.getMessage(), null, null, -1);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(client.baseUrl);
        AppendAppInfoHelper.append(builder, client.savePath, first, second);
        QueryBuilder.appendPair(builder, client.titleParam, encodedTitle);
        QueryBuilder.appendPair(builder, client.detailParam, encodedDetail);
        String url = builder.append(client.idParam).append(App.keyValueDelimiter()).append(event.id).toString();
        FormStringRequest request = new FormStringRequest(client, 1, url,
                new SaveEventListener(client, event), new ListResponseHandler(client, 2));
        client.requestQueue.a(request);
    }

    @Subscribe
    public void onEventMainThread(EventsMessage event) {

        switch(event.type) {

            case 0: { // Flujo general, error de conexión.

                String error = event.message;

                if(view != null) {

                    ((EventsFragment)view).progressDialog.dismiss();
                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    if(error != null) {
                        Toast.makeText(App.getContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case 1: { // Obtener eventos

                List<Resident> events = event.items;

                if(view != null) {

                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    EventsFragment fragment = (EventsFragment)view;
                    if(events.size() == 0) {
                        fragment.binding.eventsList.setVisibility(View.GONE);
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.eventsList.setVisibility(View.VISIBLE);
                        fragment.binding.emptyView.setVisibility(View.GONE);
                    }
                    EventosAdapter adapter = fragment.adapter;
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                    adapter.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    adapter.calendar = Calendar.getInstance();
                    adapter.items.addAll(events);
                    adapter.notifyDataSetChanged();
                    SwipeRefreshLayout swipeRefresh = fragment.binding.swipeRefresh;
                    if(swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
                break;
            }

            case 2: { // Borrar evento

                int position = event.position;

                if(view != null) {

                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    EventsFragment fragment = (EventsFragment)view;
                    Toast.makeText(App.getContext(), fragment.G(R.string.evento_mensaje_borrado), Toast.LENGTH_SHORT).show();
                    EventosAdapter adapter = fragment.adapter;
                    adapter.items.remove(position);
                    adapter.notifyItemRangeRemoved(position, 1);
                    adapter.notifyItemRangeChanged(position, adapter.items.size(), null);
                }
                break;
            }

            case 3: { // Guardar evento

                Resident resident = event.item;

                ((GuestsFragment)guestView).progressDialog.dismiss();
                ((GuestsFragment)guestView).enableInputs();

                GuestsFragment fragment = (GuestsFragment)guestView;
                Toast.makeText(App.getContext(), fragment.G(R.string.evento_mensaje_actualizado), Toast.LENGTH_SHORT).show();
                fragment.binding.titleText.setText(resident.title);
                fragment.binding.descriptionText.setText(resident.description);
                fragment.binding.dateText.setText(resident.date);
                fragment.currentEvent = resident;
                break;
            }

            case 4: // Refresh the recycler

                if(view != null) {

                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    ((EventsFragment)view).onRefresh();
                }
                break;

        }

    }

}
