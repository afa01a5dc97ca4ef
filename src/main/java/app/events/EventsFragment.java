/*
 * Lists the user's events in a swipe-to-refresh RecyclerView and queues a request for a new event.
 * onCreateView binds the views, wires the swipe gesture and the button, and creates an
 * EventPresenter that loads the list; onResume and every swipe load it again. When a dialog
 * returns with request and result code 1, onActivityResult builds a query from the stored
 * credentials and the event's two trimmed fields and queues a TextRequest on the presenter's
 * ApiClient. The presenter registered in onCreateView is unregistered in onDestroyView.
 */
package app.events;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.autos.AppendAppPairHelper;
import app.autos.ViewClickListener;
import app.listeners.EventsListener;
import app.model.Resident;
import app.network.ApiClient;
import app.network.ListResponseHandler;
import app.ui.EventsBinding;
import app.view.EventPresenter;
import app.view.EventoSink;
import app.view.QueryBuilder;
import syrerix.EventosAdapter;
import requests.TextRequest;
import views.ViewFinder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class EventsFragment extends Fragment implements BaseView, SwipeRefreshLayout.OnRefreshListener, EventsListener {

    public static final Integer REQUEST_CODE = 7;

    public ProgressDialog progressDialog;
    public EventosAdapter adapter;
    /**
     * Declared as EventoSink, but every use casts it to EventPresenter, so it must hold one; it is
     * assigned in onCreateView.
     */
    public EventoSink presenter;
    /**
     * Null until onCreateView succeeds; disableInputs, enableInputs and the refresh methods
     * dereference it, so they need the view to exist.
     */
    public EventsBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request or result codes are ignored. The Intent's extras must hold a Resident
        // under "evento".
        if (requestCode == 1 && resultCode == 1) {
            Resident resident = (Resident) data.getExtras().getSerializable("evento");
            EventPresenter eventPresenter = (EventPresenter) presenter;
            BaseView view = eventPresenter.view;
            // The spinner and the disabled inputs appear only while the presenter still points at
            // a view; the request below is queued either way.
            if (view != null) {
                ((EventsFragment) view).disableInputs();
                ((EventsFragment) eventPresenter.view).showRefresh();
            }
            ApiClient client = (ApiClient) eventPresenter.model;
            // Reloads the preferences into the client, then reads the stored user and password
            // values, null when absent, and passes both to the credential pair as they are.
            String first = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
            String second = client.prefs.getString(App.getPasswordKey(), null);
            // Both fields are trimmed and then URL-encoded as UTF-8, so "Día libre" becomes
            // "D%C3%ADa+libre": a space turns into a plus and an accented letter into its
            // percent-encoded bytes.
            String name = resident.firstName.trim();
            String date = resident.paternalSurname.trim();
            String encodedName;
            String encodedDate;
            try {
                encodedName = URLEncoder.encode(name, "utf-8");
                encodedDate = URLEncoder.encode(date, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // An encoding failure is delivered to the client as 0 with the exception message
                // and -1, and the method returns before any request is built.
                client.deliver(0, e.getMessage(), null, null, -1);
                return;
            }
            // The query is built in a fixed order: client.extraKey, the credential pair under
            // client.userKey, the name pair, and last the dateKey pair appended by hand with only
            // the key-value separator, so nothing follows the final value.
            StringBuilder builder = new StringBuilder();
            builder.append(client.extraKey);
            AppendAppPairHelper.appendWithAppKeys(builder, client.userKey, first, second);
            QueryBuilder.appendPair(builder, client.nameKey, encodedName);
            String url = builder.append(client.dateKey).append(App.getKeyValueSeparator()).append(encodedDate).toString();
            TextRequest request = new TextRequest(1, url, new ListResponseHandler(client, 0), new ListResponseHandler(client, 1));
            client.queue.add(request);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eventos, container, false);
        // missingId always names the view being looked up, so when a lookup returns null the
        // nested ifs fall through and the exception names exactly that ID; a layout without the
        // recycler gives "Missing required view with ID: " plus the recycler's resource name.
        int missingId = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
        if (fab != null) {
            missingId = R.id.mainMsg;
            TextView mainMsg = (TextView) ViewFinder.findChildViewById(view, R.id.mainMsg);
            if (mainMsg != null) {
                missingId = R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
                if (recycler != null) {
                    missingId = R.id.swipe;
                    SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe);
                    if (swipe != null) {
                        missingId = R.id.textViewEmpty;
                        TextView textViewEmpty = (TextView) ViewFinder.findChildViewById(view, R.id.textViewEmpty);
                        if (textViewEmpty != null) {
                            binding = new EventsBinding((CoordinatorLayout) view, fab, mainMsg, recycler, swipe, textViewEmpty, 2);

                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setMessage(getString(R.string.misc_espere));

                            binding.recyclerView.setNestedScrollingEnabled(false);

                            binding.swipeRefresh.setOnRefreshListener(this);

                            binding.fab.setOnClickListener(new ViewClickListener(this));

                            adapter = new EventosAdapter(new ArrayList<>(), this);

                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
                            binding.recyclerView.setLayoutManager(layoutManager);
                            binding.recyclerView.setAdapter(adapter);

                            // The presenter gets this fragment as its view and is registered on
                            // its config before the first loadEvents, matching the unregister in
                            // onDestroyView.
                            EventPresenter eventPresenter = new EventPresenter(this);
                            presenter = eventPresenter;
                            eventPresenter.config.register(eventPresenter);

                            ((EventPresenter) presenter).loadEvents();

                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this follows the load already started in onCreateView, so loadEvents
        // runs once from each.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter registered in onCreateView stops receiving results with its view.
        ((EventPresenter) presenter).config.bus.unregister(presenter);
    }

    @Override
    public void onRefresh() {
        ((EventPresenter) presenter).loadEvents();
    }

    /**
     * The two views are null-checked, but binding itself must already have been set by
     * onCreateView.
     */
    public void disableInputs() {
        if (binding.recyclerView != null) {
            binding.recyclerView.setEnabled(false);
        }
        if (binding.fab != null) {
            binding.fab.setEnabled(false);
        }
    }

    public void enableInputs() {
        if (binding.recyclerView != null) {
            binding.recyclerView.setEnabled(true);
        }
        if (binding.fab != null) {
            binding.fab.setEnabled(true);
        }
    }

    public void hideRefresh() {
        binding.swipeRefresh.setRefreshing(false);
    }

    public void showRefresh() {
        binding.swipeRefresh.setRefreshing(true);
    }
}
