/*
 * Drives two screens: the events list and the guest detail. It starts requests to load events and
 * to save one event, then reacts to ResultEvent objects from the bus by updating the fragment it
 * was built for. Each constructor sets only one of view and guestView, and each UI step checks
 * that field for null, so one class serves both screens. Stored credentials are read from shared
 * preferences on every request. Requests disable inputs and show progress first, and the bus
 * handler turns them back on later.
 */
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

import app.autos.AppendAppPairHelper;
import app.core.AppConfig;
import app.events.BaseView;
import app.events.EventsFragment;
import app.events.GuestsFragment;
import app.events.GuestsView;
import app.listeners.SaveEventListener;
import app.model.Resident;
import app.network.ApiClient;
import app.network.GuestModel;
import app.network.FormJsonRequest;
import app.network.FormStringRequest;
import app.network.ListResponseHandler;

import event.ResultEvent;
import syrerix.EventosAdapter;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class EventPresenter implements EventoSink {

    public BaseView view;
    public GuestsView guestView;
    public AppConfig config;
    public GuestModel model;

    /**
     * For the events list screen; view must be an EventsFragment because later steps cast it, and
     * guestView stays null.
     */
    public EventPresenter(BaseView view) {
        this.view = view;
        this.config = AppConfig.AppEventBus.instance;
        this.model = new ApiClient();
    }

    /**
     * For the guest screen; guestView must be a GuestsFragment, and view stays null, so list
     * updates are skipped.
     */
    public EventPresenter(GuestsView guestView) {
        this.guestView = guestView;
        this.config = AppConfig.AppEventBus.instance;
        this.model = new ApiClient();
    }

    /**
     * Builds the list URL from extraKey, resultKey and two name/value pairs for the stored user
     * and password. It then queues a FormJsonRequest with method code 0, whose success and error
     * listeners are ListResponseHandler instances with codes 3 and 4.
     */
    public void loadEvents() {
        if(view != null) {
            ((EventsFragment)view).disableInputs();
            ((EventsFragment)view).showRefresh();
        }
        ApiClient client = (ApiClient) model;
        String first = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
        String second = client.prefs.getString(App.getPasswordKey(), null);
        try {
            // Only non-null stored values are encoded. URLEncoder escapes reserved characters such
            // as & and = and turns spaces into +, so a stored value cannot add parameters of its
            // own.
            first = first == null ? null : URLEncoder.encode(first, "utf-8");
            second = second == null ? null : URLEncoder.encode(second, "utf-8");
        } catch (UnsupportedEncodingException e) {
            client.deliver(0, e.getMessage(), null, null, -1);
            return;
        }
        // Shape: extraKey, resultKey, primary name, key-value separator, encoded user, parameter
        // separator, secondary name, key-value separator, encoded password.
        String url = client.extraKey + client.resultKey + App.getPrimaryParamName() + App.getKeyValueSeparator() + first
                + App.getParamSeparator() + App.getSecondaryParamName() + App.getKeyValueSeparator() + second;
        FormJsonRequest request = new FormJsonRequest(client, 0, url,
                new ListResponseHandler(client, 3), new ListResponseHandler(client, 4));
        client.queue.add(request);
    }

    /**
     * Shows progress on whichever screen is attached, then sends the event's first name and full
     * name as the name and date parameters, along with the stored credentials and the resident
     * number. Method code 1 is used; success goes to a SaveEventListener holding the event, and
     * failure to a ListResponseHandler with code 2.
     */
    public void saveEvent(Resident event) {
        if(view != null) {
            ((EventsFragment)view).disableInputs();
            ((EventsFragment)view).progressDialog.show();
        }
        if(guestView != null) {
            ((GuestsFragment)guestView).disableInputs();
            ((GuestsFragment)guestView).progressDialog.show();
        }
        ApiClient client = (ApiClient) model;
        String first = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
        String second = client.prefs.getString(App.getPasswordKey(), null);
        // Trimming comes before encoding, so leading or trailing spaces are never sent as +.
        String title = event.firstName.trim();
        String detail = event.getFullName().trim();
        String encodedTitle;
        String encodedDetail;
        try {
            encodedTitle = URLEncoder.encode(title, "utf-8");
            encodedDetail = URLEncoder.encode(detail, "utf-8");
        } catch (UnsupportedEncodingException e) {
            client.deliver(0, e.getMessage(), null, null, -1);
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(client.extraKey);
        AppendAppPairHelper.appendWithAppKeys(builder, client.tokenKey, first, second);
        // Each appendPair adds key, separator, value and a trailing parameter separator, so the
        // next pair can follow directly.
        QueryBuilder.appendPair(builder, client.nameKey, encodedTitle);
        QueryBuilder.appendPair(builder, client.dateKey, encodedDetail);
        // The id pair is written by hand with no trailing separator, so the URL ends with the
        // resident number after idKey and the key-value separator.
        String url = builder.append(client.idKey).append(App.getKeyValueSeparator()).append(event.residentNumber).toString();
        FormStringRequest request = new FormStringRequest(client, 1, url,
                new SaveEventListener(client, event), new ListResponseHandler(client, 2));
        client.queue.add(request);
    }

    /**
     * Dispatches on event.kind: 0 error, 1 list loaded, 2 item deleted, 3 event saved, 4 list
     * needs reloading. Each case acts only on the screen field that is non-null.
     */
    @Subscribe
    public void onEventMainThread(ResultEvent event) {

        switch(event.kind) {

            case 0: { // Flujo general, error de conexión.

                String error = event.message;

                // On error the events screen closes its dialog, stops refreshing and turns its
                // inputs back on, so it is usable again.
                if(view != null) {

                    ((EventsFragment)view).progressDialog.dismiss();
                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    // Only a non-null message is shown as a toast.
                    if(error != null) {
                        Toast.makeText(App.getAppContext(), error, Toast.LENGTH_SHORT).show();
                    }
                }
                if(guestView != null) {
                    ((GuestsFragment)guestView).progressDialog.dismiss();
                    ((GuestsFragment)guestView).enableInputs();
                }
                break;
            }

            case 1: { // Obtener eventos

                List<Resident> events = event.list;

                if(view != null) {

                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    EventsFragment fragment = (EventsFragment)view;
                    // An empty result hides the RecyclerView and shows the empty view instead; the
                    // adapter is still cleared below, so old rows do not stay.
                    if(events.size() == 0) {
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        fragment.binding.emptyView.setVisibility(View.GONE);
                    }
                    EventosAdapter adapter = fragment.adapter;
                    // The old rows are dropped and announced first. dateFormat and today are reset
                    // on every load, before the new rows are added and the second notify rebinds
                    // them.
                    adapter.eventos.clear();
                    adapter.notifyDataSetChanged();
                    adapter.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    adapter.today = Calendar.getInstance();
                    adapter.eventos.addAll(events);
                    adapter.notifyDataSetChanged();
                    SwipeRefreshLayout swipeRefresh = fragment.binding.swipeRefresh;
                    // Stops the pull-to-refresh spinner only if it is still running.
                    if(swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                    }
                }
                break;
            }

            case 2: { // Borrar evento

                // requestCode carries the adapter position of the deleted row; it must be inside
                // the list, or remove throws IndexOutOfBoundsException.
                int position = event.requestCode;

                if(view != null) {

                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    EventsFragment fragment = (EventsFragment)view;
                    Toast.makeText(App.getAppContext(), fragment.getString(R.string.evento_mensaje_borrado), Toast.LENGTH_SHORT).show();
                    EventosAdapter adapter = fragment.adapter;
                    adapter.eventos.remove(position);
                    // Removal is announced for one row, then the rows from that position on are
                    // asked to rebind, so their shown positions match the shorter list.
                    adapter.notifyItemRangeRemoved(position, 1);
                    adapter.notifyItemRangeChanged(position, adapter.eventos.size(), null);
                }
                break;
            }

            case 3: { // Guardar evento

                // Only the guest screen reacts. It shows firstName as the title, maternalSurname
                // as the description and paternalSurname as the date, and stores the resident as
                // fragment.event, which GuestPresenter reads when it reloads guests.
                Resident resident = event.target;

                if(guestView != null) {

                    ((GuestsFragment)guestView).progressDialog.dismiss();
                    ((GuestsFragment)guestView).enableInputs();

                    GuestsFragment fragment = (GuestsFragment)guestView;
                    Toast.makeText(App.getAppContext(), fragment.getString(R.string.evento_mensaje_actualizado), Toast.LENGTH_SHORT).show();
                    fragment.binding.titleText.setText(resident.firstName);
                    fragment.binding.descriptionText.setText(resident.maternalSurname);
                    fragment.binding.dateText.setText(resident.paternalSurname);
                    fragment.event = resident;
                }
                break;
            }

            case 4: // Refresh the recycler

                // Turns the inputs back on, then hands the reload to the fragment's own onRefresh.
                if(view != null) {

                    ((EventsFragment)view).hideRefresh();
                    ((EventsFragment)view).enableInputs();

                    ((EventsFragment)view).onRefresh();
                }
                break;

        }

    }

}
