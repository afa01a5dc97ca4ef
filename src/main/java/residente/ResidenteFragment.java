/*
 * Shows the resident list in a RecyclerView with swipe-to-refresh and takes results from the add
 * and edit dialogs. onCreateView binds the views, creates the adapter and a ResidentListPresenter,
 * registers that presenter with its scheduler and starts the first load; onDestroyView unregisters
 * it from the scheduler's bus. Request code 1 with result 1 sends a new resident to the server
 * through the presenter's ApiClient, and the query string is built here. Result 2 passes an edited
 * resident and its position to the presenter.
 */
package residente;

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

import adapters.ContratosAdapter;

import app.autos.AppendAppPairHelper;
import app.autos.ViewClickListener;

import callbacks.Reloadable;

import models.ContratoModel;

import app.residents.presenter.ListContract;
import app.residents.presenter.ResidentListPresenter;

import app.request.ApiClient;
import app.request.EventUpdateRequest;
import app.request.ResponseHandler;

import app.ui.EventsBinding;

import app.view.QueryBuilder;

import views.ViewFinder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class ResidenteFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ResidenteView, Reloadable {

    /**
     * Set in onCreateView; the UI methods below depend on it, so they need the view to exist.
     */
    public EventsBinding binding;
    /**
     * Only ever assigned a ResidentListPresenter, and cast back to that type wherever its members
     * are used.
     */
    public ListContract presenter;
    public ContratosAdapter adapter;
    /**
     * Created with a wait message in onCreateView.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 is handled, and other request or result codes are ignored. The
        // dialogs call this method directly, so data is the Intent they built.
        if(requestCode == 1){

            if(resultCode == 1){

                ContratoModel residente = (ContratoModel) data.getExtras().getSerializable("residente");
                // Reloads the list right away, before the add request below is queued.
                onRefresh();

                // Sends the new resident to the server
                ResidentListPresenter listPresenter = (ResidentListPresenter) presenter;
                // When the presenter has no view, the lock and spinner are skipped but the request
                // is still sent.
                ResidenteView residenteView = listPresenter.view;
                if (residenteView != null) {
                    ((ResidenteFragment) residenteView).lockInput();
                    ((ResidenteFragment) listPresenter.view).startRefreshing();
                }
                ApiClient client = (ApiClient) listPresenter.model;
                // Reloads the client's prefs from App and reads the stored user and token, which
                // are null if absent and are passed on as they are.
                String user = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
                String token = client.prefs.getString(App.getPasswordKey(), null);
                // trim would throw on a null field; the add dialog sets all three from EditText
                // text, so each is at least an empty string.
                String nombre = residente.nombre.trim();
                String paterno = residente.paterno.trim();
                String materno = residente.materno.trim();
                String encodedNombre;
                String encodedPaterno;
                String encodedMaterno;
                try {
                    // URL-encoding keeps spaces and accents from breaking the query, so "José
                    // Luis" becomes "Jos%C3%A9+Luis".
                    encodedNombre = URLEncoder.encode(nombre, "utf-8");
                    encodedPaterno = URLEncoder.encode(paterno, "utf-8");
                    encodedMaterno = URLEncoder.encode(materno, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // Reports the failure through postResult and sends nothing.
                    client.postResult(0, e.getMessage(), null, null, -1);
                    return;
                }
                // The query starts with client.idValue, then the app keys with user and token,
                // then the name and paternal-surname pairs. The maternal surname comes last,
                // joined to its key with the key-value separator by hand.
                StringBuilder builder = new StringBuilder();
                builder.append(client.idValue);
                AppendAppPairHelper.appendWithAppKeys(builder, client.pageKey, user, token);
                QueryBuilder.appendPair(builder, client.titleKey, encodedNombre);
                QueryBuilder.appendPair(builder, client.subtitleKey, encodedPaterno);
                String url = builder.append(client.dateKey).append(App.getKeyValueSeparator()).append(encodedMaterno).toString();
                EventUpdateRequest request = new EventUpdateRequest(client, 1, url, new ResponseHandler(client, 3), new ResponseHandler(client, 4));
                // Queued on the client's request queue; the two ResponseHandler instances handle
                // the outcome, not this method.
                client.requestQueue.add(request);
            }else if(resultCode == 2){

                ContratoModel residente = (ContratoModel) data.getExtras().getSerializable("residente");
                // Defaults to -1 when the extra is missing, though the edit dialog always puts it.
                int position = data.getIntExtra("position" , -1);
                ((ResidentListPresenter) presenter).updateItem(residente, position);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_residente, container,
                false);

        // Binds the layout views; a missing one is reported by its resource name
        int missingId = R.id.fab;
        // Each lookup records its id in missingId first, so the exception names the first absent
        // view.
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
        if (fab != null) {
            missingId = R.id.mainMsg;
            TextView mainMsg = (TextView) ViewFinder.findChildViewById(view, R.id.mainMsg);
            if (mainMsg != null) {
                missingId = R.id.residenteRecycler;
                RecyclerView residenteRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.residenteRecycler);
                if (residenteRecycler != null) {
                    missingId = R.id.swipeResidente;
                    SwipeRefreshLayout swipeResidente = (SwipeRefreshLayout) ViewFinder.findChildViewById(view,
                            R.id.swipeResidente);
                    if (swipeResidente != null) {
                        missingId = R.id.textViewEmpty;
                        TextView textViewEmpty = (TextView) ViewFinder.findChildViewById(view, R.id.textViewEmpty);
                        if (textViewEmpty != null) {
                            // The inflated root must be a CoordinatorLayout for this cast.
                            binding = new EventsBinding((CoordinatorLayout) view, fab, mainMsg, residenteRecycler,
                                    swipeResidente, textViewEmpty, 3);
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setMessage(getString(R.string.misc_espere));

                            //View interactions
                            binding.swipeRefresh.setOnRefreshListener(this);
                            // With nested scrolling off, the list scrolls together with its parent
                            // layout.
                            binding.recyclerView.setNestedScrollingEnabled(false);
                            binding.fab.setOnClickListener(new ViewClickListener(this));

                            // The adapter starts with an empty list.
                            adapter = new ContratosAdapter( new ArrayList<ContratoModel>(), this);
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
                            binding.recyclerView.setAdapter(adapter);

                            ResidentListPresenter listPresenter = (ResidentListPresenter) (presenter = new ResidentListPresenter(this));
                            // The presenter is registered before the first loadList call, and
                            // onDestroyView undoes this through scheduler.bus.
                            listPresenter.scheduler.register(listPresenter);
                            ((ResidentListPresenter) presenter).loadList();
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter registered in onCreateView stops receiving results with its view.
        ((ResidentListPresenter) presenter).scheduler.bus.unregister(presenter);
    }

    /**
     * Runs on the swipe gesture and also after a resident is added in onActivityResult.
     */
    @Override
    public void onRefresh() {

        ((ResidentListPresenter) presenter).loadList();

    }

    /**
     * Disables the list and the add button while a request runs; unlockInput turns them back on.
     */
    public void lockInput() {

        binding.recyclerView.setEnabled(false);
        binding.fab.setEnabled(false);

    }

    public void unlockInput() {

        binding.recyclerView.setEnabled(true);
        binding.fab.setEnabled(true);

    }

    /**
     * Hides the swipe spinner; startRefreshing shows it without a gesture, as onActivityResult
     * does when a resident is added.
     */
    public void stopRefreshing(){

        binding.swipeRefresh.setRefreshing(false);
    }

    public void startRefreshing(){

        binding.swipeRefresh.setRefreshing(true);
    }

}
