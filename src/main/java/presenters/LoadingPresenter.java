/*
 * Loads the visitor history of the stored residential and dwelling and reports the result to a
 * HistorialView. Repository.load reads both ids from preferences, calls getHistorialCodigos with
 * the search text, and enqueues the call so that it runs asynchronously. Both outcomes clear
 * loading and hide the loader. A success shows the list, while an error shows an empty list and
 * then the message.
 */
package presenters;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

import app.api.CodigoApi;
import app.http.interceptors.ApiClients;

import sigue.com.privada.App;
import sigue.com.privada.api.models.fenterix.CodigoHistorial;
import sigue.com.privada.api.responses.CustomCallback;
import sigue.com.privada.api.responses.CustomResource;

/**
 * Loads the past visitors of the dwelling whose name matches a search; loading is set by the
 * caller before load and cleared when a result arrives.
 */
public final class LoadingPresenter {
    public final HistorialView view;
    public final Repository repository;
    /**
     * Cleared only inside the callbacks of Repository.load, which reach it through the enclosing
     * presenter.
     */
    public boolean loading;

    public LoadingPresenter(HistorialView view) {
        this.view = view;
        this.repository = new Repository();
    }

    /** The history screen. */
    public interface HistorialView {
        void showLoading(boolean loading);

        void showHistorial(List<CodigoHistorial> historial);

        void showError(String message);
    }

    /**
     * A non-static inner class, so its callbacks can write the presenter's loading flag and call
     * its view.
     */
    public final class Repository {
        public final SharedPreferences prefs = App.getPreferences();
        public final CodigoApi api = ApiClients.getCodigoApi();

        public void load(String busqueda) {
            // A missing key gives 0 for either id, and that 0 is sent to the API unchanged.
            int idFraccionamiento = prefs.getInt(App.fraccionamientoIdKey(), 0);
            int idVivienda = prefs.getInt(App.housingIdKey(), 0);
            // The search text is passed through as given. The callbacks run later, after load has
            // already returned.
            api.getHistorialCodigos(idFraccionamiento, idVivienda, busqueda)
                    .enqueue(new CustomCallback<>(new CustomResource<List<CodigoHistorial>>() {
                        @Override
                        public void onSuccess(List<CodigoHistorial> historial) {
                            loading = false;
                            view.showLoading(false);
                            view.showHistorial(historial);
                        }

                        @Override
                        public void onError(String message) {
                            loading = false;
                            view.showLoading(false);
                            // The list is emptied before the message appears, so results from an
                            // earlier search do not stay on screen next to the error.
                            view.showHistorial(Collections.emptyList());
                            view.showError(message);
                        }
                    }));
        }
    }
}
