/*
 * Lists notifications of one type in a pull-to-refresh RecyclerView, and deletes one when the
 * detail dialog returns it. onCreateView builds the views and a ScreenPresenter for the type given
 * by the "tipoNotificacion" argument, then starts a load, and onRefresh repeats that load. A
 * delete comes back through onActivityResult. That method locks the list, shows the spinner and
 * queues a Volley request whose replies ActionResponseListener routes to onNotificationDeleted.
 */
package app.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import views.ViewFinder;

import java.util.ArrayList;

import app.notification.adapters.NotificacionesAdapter;
import app.autos.AppendAppInfoHelper;
import app.autos.AppendAppPairHelper;
import app.compras.ScreenPresenter;
import app.notification.models.Notificacion2;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;
import ui.CodeBinding;

public class NotificationsFragment extends Fragment implements NotificationView, NotificacionesAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public NotificacionesAdapter adapter;
    public ScreenPresenter presenter;
    public MainActivity activity;
    public int notificationType;
    public int itemCount;
    public int currentPage;
    public CodeBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Expects an intent from DialogClickListener carrying the notificacion and position
        // extras. requestCode and resultCode are not checked.
        Notificacion2 notificacion2 = (Notificacion2) intent.getExtras().getSerializable("notificacion");
        int intExtra = intent.getIntExtra("position", -1);
        // -1 is the fallback when the intent has no position extra, and in that case nothing is
        // sent.
        if (intExtra != -1) {
            ScreenPresenter notificationPresenter = this.presenter;
            int id = notificacion2.id;
            NotificationView notificationView = (NotificationView) notificationPresenter.view;
            // The presenter's view is cast back to this fragment class, so that view must be a
            // NotificationsFragment.
            if (notificationView != null) {
                ((NotificationsFragment) notificationView).disableList();
                ((NotificationsFragment) notificationPresenter.view).showLoading();
            }
            // Ask the server to delete the notification shown at this position
            NotificationRepositoryImpl repository = (NotificationRepositoryImpl) notificationPresenter.model;
            // Stores the preferences on the repository as a side effect, then reads the saved user
            // and password. Either may be null if it was never saved.
            String string = (repository.preferences = App.getPreferences()).getString(App.getUserKey(), null);
            String string2 = repository.preferences.getString(App.getPasswordKey(), null);
            StringBuilder builder = new StringBuilder();
            builder.append(repository.baseUrl);
            // The URL is built as baseUrl, then the auth pair under authKey, then the notification
            // id under idKey, each appended by the helpers.
            AppendAppPairHelper.appendWithAppKeys(builder, repository.authKey, string, string2);
            String url = AppendAppInfoHelper.appendWithAppCode(builder, repository.idKey, id);
            // Method 1 is Volley's Request.Method.POST. Mode 0 handles success and mode 1 handles
            // errors, so both outcomes reach onNotificationDeleted with the row position.
            EmptyHeadersStringRequest request = new EmptyHeadersStringRequest(repository, 1, url, new ActionResponseListener(repository, intExtra, 0), new ActionResponseListener(repository, intExtra, 1));
            repository.requestQueue.add(request);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With no arguments this throws, and a missing key gives type 0.
        this.notificationType = getArguments().getInt("tipoNotificacion");
        View inflate = layoutInflater.inflate(R.layout.fragment_notificacion, viewGroup, false);
        // i tracks the id being looked up, so the exception names the missing view.
        int i = R.id.notificacionRecycler;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.notificacionRecycler);
        if (recyclerView != null) {
            i = R.id.swipeNotificacion;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.swipeNotificacion);
            if (swipeRefreshLayout != null) {
                this.binding = new CodeBinding((CoordinatorLayout) inflate, recyclerView, swipeRefreshLayout);
                ((SwipeRefreshLayout) binding.thirdView).setOnRefreshListener(this);
                // The adapter starts with an empty list and reports item clicks back to this
                // fragment.
                this.adapter = new NotificacionesAdapter(new ArrayList(), this);
                ((RecyclerView) binding.secondView).setLayoutManager(new LinearLayoutManager(App.getAppContext()));
                ((RecyclerView) binding.secondView).setAdapter(this.adapter);
                ScreenPresenter notificationPresenter = new ScreenPresenter(this, this.notificationType);
                this.presenter = notificationPresenter;
                // checkDelinquency runs before loadVisitors on the new presenter, which must exist
                // before the user can trigger onRefresh.
                notificationPresenter.checkDelinquency();
                this.presenter.loadVisitors();
                this.activity = (MainActivity) getActivity();
                CodeBinding binding = this.binding;
                // Both switch branches return the same root view.
                switch (binding.bindingType) {
                    case 8:
                        return (CoordinatorLayout) binding.root;
                    default:
                        return (CoordinatorLayout) binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Turns on the same SwipeRefreshLayout spinner that pull-to-refresh shows.
     */
    public void showLoading() {
        ((SwipeRefreshLayout) binding.thirdView).setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        this.presenter.loadVisitors();
    }

    /**
     * The list is disabled while a delete is pending. enableList reverses it.
     */
    public void disableList() {
        ((RecyclerView) binding.secondView).setEnabled(false);
    }

    public void enableList() {
        ((RecyclerView) binding.secondView).setEnabled(true);
    }

    public void hideLoading() {
        ((SwipeRefreshLayout) binding.thirdView).setRefreshing(false);
    }

    public void showError(String s) {
        // A null message falls back to the generic error string. A toast duration of 0 is
        // Toast.LENGTH_SHORT.
        String message = s == null ? getString(R.string.misc_error_inesperado) : s;
        Toast.makeText(App.getAppContext(), message, 0).show();
    }
}
