/*
 * Drives the resident list screen: loadList and updateItem lock the fragment's input, show
 * progress and queue a request on an ApiClient built from stored credentials and App's parameter
 * names. Results come back as ResultEvent objects to the EventBus subscriber onEventMainThread,
 * which switches on the event type to refill, replace, remove or reload adapter rows and to unlock
 * input. The view must be a ResidenteFragment, since every UI step casts it.
 */
package app.residents.presenter;

import app.autos.AppendAppPairHelper;
import app.view.QueryBuilder;
import app.request.ApiClient;
import app.request.EventJsonRequest;
import app.request.RequestExecutor;
import app.request.ResponseHandler;
import app.request.GuestSaveRequest;
import app.listener.UpdateResponseListener;

import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import app.event.ResultEvent;
import adapters.ContratosAdapter;
import models.ContratoModel;
import app.core.AppConfig;
import residente.ResidenteView;
import residente.ResidenteFragment;

import org.greenrobot.eventbus.Subscribe;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class ResidentListPresenter implements ListContract {

    /**
     * Each UI step checks this for null first, so a result with no view still completes without
     * touching the screen.
     */
    public ResidenteView view;
    public RequestExecutor model;
    public AppConfig scheduler;

    public ResidentListPresenter(ResidenteView view) {
        this.view = view;
        this.scheduler = AppConfig.AppEventBus.instance;
        this.model = new ApiClient();
    }

    @Override
    public void loadList() {

        if (view != null) {
            ((ResidenteFragment) view).lockInput();
            ((ResidenteFragment) view).startRefreshing();
        }

        ApiClient client = (ApiClient) model;
        // Reads the stored user and password values from preferences, caching the preferences
        // object on the client; either value is null when nothing is stored.
        String primaryValue = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
        String secondaryValue = client.prefs.getString(App.getPasswordKey(), null);
        // Encoding keeps characters such as & or = inside a value from splitting the query; a null
        // value stays null and is concatenated as the text null.
        try {
            if (primaryValue != null) {
                primaryValue = URLEncoder.encode(primaryValue, "utf-8");
            }
            if (secondaryValue != null) {
                secondaryValue = URLEncoder.encode(secondaryValue, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            // On encoding failure the message goes to postResult with type 0 and the method
            // returns before any request is queued.
            client.postResult(0, e.getMessage(), null, null, -1);
            return;
        }
        // The client's prefix fields come first, then each encoded value joined to its parameter
        // name by App's key-value separator, the two pairs split by App's parameter separator.
        String url = client.idValue + client.tokenKey + App.getPrimaryParamName() + App.getKeyValueSeparator() + primaryValue
                + App.getParamSeparator() + App.getSecondaryParamName() + App.getKeyValueSeparator() + secondaryValue;
        EventJsonRequest request = new EventJsonRequest(client, 0, url, new ResponseHandler(client, 0), new ResponseHandler(client, 1));
        // Queueing is the last step; the list arrives later through onEventMainThread, not from
        // this method.
        client.requestQueue.add(request);
    }

    @Override
    public void updateItem(ContratoModel item, int position) {

        // Unlike loadList, this shows the modal progress dialog rather than the swipe spinner.
        if (view != null) {
            ((ResidenteFragment) view).lockInput();
            ((ResidenteFragment) view).progressDialog.show();
        }

        ApiClient client = (ApiClient) model;
        String primaryValue = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
        String secondaryValue = client.prefs.getString(App.getPasswordKey(), null);
        // The item's name fields must be non-null, since each is trimmed before encoding.
        String name = item.nombre.trim();
        String firstSurname = item.paterno.trim();
        String secondSurname = item.materno.trim();
        String encodedName;
        String encodedFirstSurname;
        String encodedSecondSurname;
        try {
            encodedName = URLEncoder.encode(name, "utf-8");
            encodedFirstSurname = URLEncoder.encode(firstSurname, "utf-8");
            encodedSecondSurname = URLEncoder.encode(secondSurname, "utf-8");
        } catch (UnsupportedEncodingException e) {
            client.postResult(0, e.getMessage(), null, null, -1);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(client.idValue);
        AppendAppPairHelper.appendWithAppKeys(builder, client.userKey, primaryValue, secondaryValue);
        // The item id, the three encoded names under the title, subtitle and date keys, and
        // finally the status under placeKey make up the rest of the query; no separator is
        // appended after the status.
        builder.append(client.idKey);
        builder.append(App.getKeyValueSeparator());
        builder.append(item.id);
        builder.append(App.getParamSeparator());
        QueryBuilder.appendPair(builder, client.titleKey, encodedName);
        QueryBuilder.appendPair(builder, client.subtitleKey, encodedFirstSurname);
        QueryBuilder.appendPair(builder, client.dateKey, encodedSecondSurname);
        String url = builder.append(client.placeKey).append(App.getKeyValueSeparator()).append(item.status).toString();
        // The item and position handed to the success listener match what the type-3 branch below
        // writes back into the adapter.
        GuestSaveRequest request = new GuestSaveRequest(client, 1, url, new UpdateResponseListener(client, item, position), new ResponseHandler(client, 2));
        client.requestQueue.add(request);
    }

    @Subscribe
    public void onEventMainThread(ResultEvent event) {

        // Types handled: 1 fills the list, 0 reports an error, 3 replaces one row, 2 removes one
        // row, 4 reloads; any other type is ignored.
        int eventType = event.type;

        switch (eventType) {
            case 1:

                List<ContratoModel> items = event.items;

                if (view != null) {
                    ((ResidenteFragment) view).stopRefreshing();
                    ((ResidenteFragment) view).unlockInput();
                    ResidenteFragment listFragment = (ResidenteFragment) view;
                    // Show the empty placeholder when there is nothing to list
                    if (items.size() == 0) {
                        listFragment.binding.recyclerView.setVisibility(View.GONE);
                        listFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        listFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        listFragment.binding.emptyView.setVisibility(View.GONE);
                    }
                    // Both variables read the same adapter, so the list is cleared and refilled
                    // wholesale rather than merged.
                    ContratosAdapter clearedAdapter = listFragment.adapter;
                    clearedAdapter.items.clear();
                    clearedAdapter.notifyDataSetChanged();
                    ContratosAdapter filledAdapter = listFragment.adapter;
                    filledAdapter.items.addAll(items);
                    filledAdapter.notifyDataSetChanged();
                    SwipeRefreshLayout swipeRefresh = listFragment.binding.swipeRefresh;
                    // Makes sure the pull-to-refresh indicator stops even if stopRefreshing left
                    // it spinning.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
                break;
            case 0:

                String exceptionMessage = event.message;

                // Either request kind can end here, so both the spinner and the progress dialog
                // are dismissed; a null message skips the toast.
                if (view != null) {
                    ((ResidenteFragment) view).stopRefreshing();
                    ((ResidenteFragment) view).progressDialog.dismiss();
                    ((ResidenteFragment) view).unlockInput();
                    if (exceptionMessage != null) {
                        Toast.makeText(App.getAppContext(), exceptionMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:

                ContratoModel updatedItem = event.item;
                int updatePosition = event.position;

                if (view != null) {
                    ((ResidenteFragment) view).progressDialog.dismiss();
                    ((ResidenteFragment) view).unlockInput();
                    ResidenteFragment updateFragment = (ResidenteFragment) view;
                    Toast.makeText(App.getAppContext(), updateFragment.getString(R.string.residente_mensaje_actualizado), Toast.LENGTH_SHORT).show();
                    ContratosAdapter updateAdapter = updateFragment.adapter;
                    // updatePosition must still be a valid index in the adapter's list, or set
                    // throws IndexOutOfBoundsException.
                    updateAdapter.items.set(updatePosition, updatedItem);
                    updateAdapter.notifyDataSetChanged();
                }
                break;
            case 2:

                int deletePosition = event.position;

                if (view != null) {
                    ((ResidenteFragment) view).stopRefreshing();
                    ((ResidenteFragment) view).unlockInput();
                    ContratosAdapter deleteAdapter = ((ResidenteFragment) view).adapter;
                    // For five rows with row 2 removed, this calls notifyItemRemoved(2) and then
                    // notifyItemRangeChanged(2, 4), passing the new size as the count so the rows
                    // that shifted up are rebound.
                    deleteAdapter.items.remove(deletePosition);
                    deleteAdapter.notifyItemRemoved(deletePosition);
                    int size = deleteAdapter.items.size();
                    deleteAdapter.notifyItemRangeChanged(deletePosition, size);
                }
                break;
            case 4:

                // Reload goes through the fragment's own onRefresh after input is unlocked.
                if (view != null) {
                    ((ResidenteFragment) view).stopRefreshing();
                    ((ResidenteFragment) view).unlockInput();
                    ((ResidenteFragment) view).onRefresh();
                }
                break;

        }
    }
}
