package app.view;

import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.autos.AppendAppInfoHelper;
import app.autos.AppendAppPairHelper;
import app.core.AppConfig;
import app.core.ServiceLocator;
import app.core.StringDecoder;
import app.events.GuestsFragment;
import app.events.GuestsView;
import app.messages.GuestsMessage;
import app.model.ResidentFullName;
import app.network.GuestsApiClient;
import app.network.GuestsListRequest;
import app.network.GuestsModel;
import app.network.GuestsResponseHandler;

import syrerix.InvitadosAdapter;

import q1.n_2;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class GuestPresenter implements GuestsPresenterContract {

    public GuestsView view;
    public AppConfig config;
    public GuestsModel model;

    public GuestPresenter(GuestsView view) {
        this.view = view;
        this.config = AppConfig.AppEventBus.instance;
        this.model = new GuestsApiClient();
        n_2 queue = ServiceLocator.getInstance().requestQueue;
        StringDecoder decoder = new StringDecoder();
        decoder.decode("");
        decoder.decode("");
        decoder.decode("");
        decoder.decode("");
        decoder.decode("");
        decoder.decode("");
        decoder.decode("");
        decoder.decode("");
        decoder.decode("");
        App app = App.instance;
        decoder.decode("");
    }

    public void loadGuest(int eventId) {
        if(view != null) {
            ((GuestsFragment)view).disableInputs();
            ((GuestsFragment)view).showRefresh();
        }
        GuestsApiClient client = (GuestsApiClient) model;
        String first = (client.prefs = App.getPreferences()).getString(App.primaryPrefKey(), null);
        String second = client.prefs.getString(App.secondaryPrefKey(), null);
        StringBuilder builder = new StringBuilder();
        builder.append(client.baseUrl);
        AppendAppInfoHelper.append(builder, client.listPath, first, second);
        String url = AppendAppPairHelper.appendAndBuild(builder, client.eventIdParam, eventId);
        GuestsListRequest request = new GuestsListRequest(client, 0, url,
                new GuestsResponseHandler(client, 0), new GuestsResponseHandler(client, 1));
        client.requestQueue.a(request);
    }

    @Subscribe
    public void onEventMainThread(GuestsMessage event) {

        switch(event.type) {

            case 1: { // Obtener invitados.

                List<ResidentFullName> guests = event.items;

                if(view != null) {
                    ((GuestsFragment)view).hideRefresh();
                    ((GuestsFragment)view).enableInputs();

                    GuestsFragment fragment = (GuestsFragment)view;
                    InvitadosAdapter adapter = fragment.adapter;
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                    adapter.items.addAll(guests);
                    adapter.notifyDataSetChanged();
                    SwipeRefreshLayout swipeRefresh = fragment.binding.swipeRefresh;
                    if(swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    if(fragment.adapter.getItemCount() == 0) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                    }
                }
                break;
            }

            case 2: { // Borrar invitado

                int position = event.position;

                if(view != null) {
                    ((GuestsFragment)view).hideRefresh();
                    ((GuestsFragment)view).enableInputs();

                    InvitadosAdapter adapter = ((GuestsFragment)view).adapter;
                    adapter.items.remove(position);
                    adapter.notifyItemRangeRemoved(position, 1);
                    adapter.notifyItemRangeChanged(position, adapter.items.size(), null);
                }
                break;
            }

            case 3: { // Actualizar invitado

                ResidentFullName resident = event.item;

                int position = event.position;

                if(view != null) {
                    ((GuestsFragment)view).progressDialog.dismiss();
                    ((GuestsFragment)view).enableInputs();

                    GuestsFragment fragment = (GuestsFragment)view;
                    Toast.makeText(App.getContext(), fragment.G(R.string.invitado_mensaje_actualizado), Toast.LENGTH_SHORT).show();
                    InvitadosAdapter adapter = fragment.adapter;
                    adapter.items.set(position, resident);
                    adapter.notifyDataSetChanged();
                }
                break;
            }

            case 4: // Refresh the recycler

                if(view != null) {
                    ((GuestsFragment)view).hideRefresh();
                    ((GuestsFragment)view).enableInputs();

                    GuestsFragment fragment = (GuestsFragment)view;
                    ((GuestPresenter)fragment.presenter).loadGuest(fragment.currentEvent.id);
                }
                break;

        }

    }

}
