package app.residents.presenter;

import app.autos.AppendAppPairHelper;
import app.view.QueryBuilder;
import app.request.ApiClient;
import app.request.EventJsonRequest;
import app.request.RequestExecutor;
import app.request.ResponseHandler;
import app.request.UpdateRequest;
import app.listener.UpdateResponseListener;

import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import app.event.ResultEvent;
import app.adapter.ContratosAdapter;
import app.data.ContratoModel;
import app.config.AppConfig;
import residente.ListView;
import residente.ResidenteFragment;

import org.greenrobot.eventbus.Subscribe;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class ResidentListPresenter implements ListContract {

    public ListView view;
    public RequestExecutor model;
    public AppConfig scheduler;

    public ResidentListPresenter(ListView view) {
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
        String primaryValue = (client.preferences = App.getPreferences()).getString(App.getPrimaryPreferenceKey(), null);
        String secondaryValue = client.preferences.getString(App.getSecondaryPreferenceKey(), null);
        // The query is built by plain concatenation, so a missing stored preference goes into the
        // URL as the text "null".
        String url = client.baseUrl + client.listEndpoint + App.getPrimaryParamName() + App.getKeyValueSeparator() + primaryValue
                + App.getParamSeparator() + App.getSecondaryParamName() + App.getKeyValueSeparator() + secondaryValue;
        // Method 0 is the list fetch; handler 0 posts the result and handler 1 posts failures.
        EventJsonRequest request = new EventJsonRequest(client, 0, url, new ResponseHandler(client, 0), new ResponseHandler(client, 1));
        client.requestQueue.add(request);
    }

    @Override
    public void updateItem(ContratoModel item, int position) {

        if (view != null) {
            ((ResidenteFragment) view).lockInput();
            ((ResidenteFragment) view).loadingDialog.show();
        }

        ApiClient client = (ApiClient) model;
        String primaryValue = (client.preferences = App.getPreferences()).getString(App.getPrimaryPreferenceKey(), null);
        String secondaryValue = client.preferences.getString(App.getSecondaryPreferenceKey(), null);
        // Any null name part throws here, before the dialog shown above is ever dismissed.
        String name = item.name.trim();
        String firstSurname = item.firstSurname.trim();
        String secondSurname = item.secondSurname.trim();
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
        builder.append(client.baseUrl);
        // The update endpoint and both stored values go first, and the id follows. Each appended
        // pair is expected to end with the param separator, since status is added last with none
        // after it.
        QueryBuilder.appendAll(builder, client.updateEndpoint, primaryValue, secondaryValue);
        builder.append(client.idParamName);
        builder.append(App.getKeyValueSeparator());
        builder.append(item.id);
        builder.append(App.getParamSeparator());
        AppendAppPairHelper.appendPair(builder, client.nameParamName, encodedName);
        AppendAppPairHelper.appendPair(builder, client.firstSurnameParamName, encodedFirstSurname);
        AppendAppPairHelper.appendPair(builder, client.secondSurnameParamName, encodedSecondSurname);
        String url = builder.append(client.statusParamName).append(App.getKeyValueSeparator()).append(item.status).toString();
        // On success the listener gets the item and position so the row can be replaced in place;
        // handler 2 covers failures.
        UpdateRequest request = new UpdateRequest(client, 1, url, new UpdateResponseListener(client, item, position), new ResponseHandler(client, 2));
        client.requestQueue.add(request);
    }

    /**
     * Event types: 1 is a loaded list, 0 an error, 3 a saved update, 2 a removed row and 4 a
     * delete timeout.
     */
    @Subscribe
    public void onEventMainThread(ResultEvent event) {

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
                        listFragment.binding.contentView.setVisibility(View.GONE);
                        listFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        listFragment.binding.contentView.setVisibility(View.VISIBLE);
                        listFragment.binding.emptyView.setVisibility(View.GONE);
                    }
                    // Both locals point to the same adapter, so the list is cleared and then
                    // refilled, with a redraw after each step.
                    ContratosAdapter clearedAdapter = listFragment.adapter;
                    clearedAdapter.items.clear();
                    clearedAdapter.notifyDataSetChanged();
                    ContratosAdapter filledAdapter = listFragment.adapter;
                    filledAdapter.items.addAll(items);
                    filledAdapter.notifyDataSetChanged();
                    SwipeRefreshLayout swipeRefresh = listFragment.binding.swipeRefresh;
                    // The refresh indicator is also turned off directly, in case stopRefreshing
                    // did not reset it.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
                break;
            case 0:

                String exceptionMessage = event.message;

                if (view != null) {
                    ((ResidenteFragment) view).stopRefreshing();
                    ((ResidenteFragment) view).loadingDialog.dismiss();
                    ((ResidenteFragment) view).unlockInput();
                    // Errors with no message just restore the UI and show no toast.
                    if (exceptionMessage != null) {
                        Toast.makeText(App.getContext(), exceptionMessage, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:

                ContratoModel updatedItem = event.item;
                int updatePosition = event.position;

                if (view != null) {
                    ((ResidenteFragment) view).loadingDialog.dismiss();
                    ((ResidenteFragment) view).unlockInput();
                    ResidenteFragment updateFragment = (ResidenteFragment) view;
                    Toast.makeText(App.getContext(), updateFragment.getString(R.string.residente_mensaje_actualizado), Toast.LENGTH_SHORT).show();
                    ContratosAdapter updateAdapter = updateFragment.adapter;
                    // The position is the one captured when the update was sent; if the list was
                    // reloaded in the meantime, it may point at a different row or be out of
                    // range.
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
                    deleteAdapter.items.remove(deletePosition);
                    // After the removal, the rows from that position on are rebound so their
                    // positions stay correct.
                    deleteAdapter.notifyItemRemoved(deletePosition);
                    int size = deleteAdapter.items.size();
                    deleteAdapter.notifyItemRangeChanged(deletePosition, size);
                }
                break;
            case 4:

                if (view != null) {
                    ((ResidenteFragment) view).stopRefreshing();
                    ((ResidenteFragment) view).unlockInput();
                    ((ResidenteFragment) view).onDeleteItemSocketTimeout();
                }
                break;

        }
    }
}
