/*
 * Drives the guest list screen: loadGuest queues a request for one event's guests, and
 * onEventMainThread applies each ResultEventB from the bus to the GuestsFragment. view must be a
 * GuestsFragment, since each UI step casts it. A reload result (kind 4) calls loadGuest again with
 * the resident number of the event stored on the fragment, so fragment.event must be set before
 * that result arrives; EventPresenter sets it after an event is saved.
 */
package app.view;

import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.autos.AppendAppInfoHelper;
import app.autos.AppendAppPairHelper;
import app.core.AppConfig;
import network.ServiceLocator;
import app.core.StringDecoder;
import app.events.GuestsFragment;
import app.events.GuestsView;
import app.model.ResidentFullName;
import app.network.ApiClientB;
import app.network.ApiClientContract;
import app.network.FormStringRequestB;
import app.network.ListResponseHandlerB;

import event.ResultEventB;
import syrerix.InvitadosAdapter;

import com.android.volley.RequestQueue;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class GuestPresenter implements GuestsPresenterContract {

    public GuestsView view;
    public AppConfig config;
    public ApiClientContract model;

    /**
     * model is an ApiClientB; loadGuest casts it back to read its keys, preferences and queue.
     */
    public GuestPresenter(GuestsView view) {
        this.view = view;
        this.config = AppConfig.AppEventBus.instance;
        this.model = new ApiClientB();
        RequestQueue queue = ServiceLocator.getInstance().requestQueue;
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

    /**
     * The URL starts with sessionKey. AppendAppPairHelper then adds the stored credentials under
     * resultKey, and AppendAppInfoHelper adds the event id under pageKey and returns the finished
     * string. The request uses method code 0, with ListResponseHandlerB instances coded 0 and 1 as
     * the success and error listeners.
     */
    public void loadGuest(int eventId) {
        if(view != null) {
            ((GuestsFragment)view).disableInputs();
            ((GuestsFragment)view).showRefresh();
        }
        ApiClientB client = (ApiClientB) model;
        String first = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
        String second = client.prefs.getString(App.getPasswordKey(), null);
        StringBuilder builder = new StringBuilder();
        builder.append(client.sessionKey);
        AppendAppPairHelper.appendWithAppKeys(builder, client.resultKey, first, second);
        String url = AppendAppInfoHelper.appendWithAppCode(builder, client.pageKey, eventId);
        FormStringRequestB request = new FormStringRequestB(client, 0, url,
                new ListResponseHandlerB(client, 0), new ListResponseHandlerB(client, 1));
        client.queue.add(request);
    }

    @Subscribe
    public void onEventMainThread(ResultEventB event) {

        // kind selects the update: 0 error, 1 list loaded, 2 guest removed, 3 guest updated, 4
        // reload.
        switch(event.kind) {

            case 0: { // Error: the message is not carried.

                // Dialog, refresh indicator and inputs are all reset, so the screen is usable
                // again after a failure.
                if(view != null) {
                    ((GuestsFragment)view).progressDialog.dismiss();
                    ((GuestsFragment)view).hideRefresh();
                    ((GuestsFragment)view).enableInputs();
                }
                break;
            }

            case 1: { // Obtener invitados.

                List<ResidentFullName> guests = event.list;

                if(view != null) {
                    ((GuestsFragment)view).hideRefresh();
                    ((GuestsFragment)view).enableInputs();

                    GuestsFragment fragment = (GuestsFragment)view;
                    InvitadosAdapter adapter = fragment.adapter;
                    // The adapter is emptied and notified before refilling, then refilled and
                    // notified again.
                    adapter.invitados.clear();
                    adapter.notifyDataSetChanged();
                    adapter.invitados.addAll(guests);
                    adapter.notifyDataSetChanged();
                    SwipeRefreshLayout swipeRefresh = fragment.binding.swipeRefresh;
                    if(swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                    // Emptiness is judged from the adapter after the refill, so the empty view
                    // matches the rows it holds. Unlike the events screen, the RecyclerView's own
                    // visibility is left unchanged.
                    if(fragment.adapter.getItemCount() == 0) {
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                    }
                }
                break;
            }

            case 2: { // Borrar invitado

                // requestCode is the adapter position of the removed guest and must be in range
                // for remove.
                int position = event.requestCode;

                if(view != null) {
                    ((GuestsFragment)view).hideRefresh();
                    ((GuestsFragment)view).enableInputs();

                    InvitadosAdapter adapter = ((GuestsFragment)view).adapter;
                    adapter.invitados.remove(position);
                    // One row is announced as removed, then the rows from that position on are
                    // rebound so their positions stay correct.
                    adapter.notifyItemRangeRemoved(position, 1);
                    adapter.notifyItemRangeChanged(position, adapter.invitados.size(), null);
                }
                break;
            }

            case 3: { // Actualizar invitado

                ResidentFullName resident = event.target;

                // The same requestCode field gives the row to replace.
                int position = event.requestCode;

                if(view != null) {
                    ((GuestsFragment)view).progressDialog.dismiss();
                    ((GuestsFragment)view).enableInputs();

                    GuestsFragment fragment = (GuestsFragment)view;
                    Toast.makeText(App.getAppContext(), fragment.getString(R.string.invitado_mensaje_actualizado), Toast.LENGTH_SHORT).show();
                    InvitadosAdapter adapter = fragment.adapter;
                    // set keeps the list size, so the updated guest takes the old row's place, and
                    // a full data-set notice redraws it.
                    adapter.invitados.set(position, resident);
                    adapter.notifyDataSetChanged();
                }
                break;
            }

            case 4: // Refresh the recycler

                if(view != null) {
                    ((GuestsFragment)view).hideRefresh();
                    ((GuestsFragment)view).enableInputs();

                    // The reload goes through the fragment's presenter, which must be a
                    // GuestPresenter, and uses fragment.event.residentNumber as the event id; a
                    // null fragment.event throws NullPointerException here.
                    GuestsFragment fragment = (GuestsFragment)view;
                    ((GuestPresenter)fragment.presenter).loadGuest(fragment.event.residentNumber);
                }
                break;

        }

    }

}
