package app.domestico;

import android.content.SharedPreferences;

import app.api.AutoApi;
import app.dispatch.TaskDispatcher;
import app.http.interceptors.ApiClients;

/** The domestic workers screen's data side: stored credentials and the old API. */
public class DomesticoRepository {
    public final TaskDispatcher dispatcher;
    /**
     * Null until DeleteServicioListener sets it just before a request.
     */
    public SharedPreferences preferences;
    public AutoApi api;

    public DomesticoRepository(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        // Built on the old API base: the server URL plus one slash.
        this.api = ApiClients.getAutoApi();
    }
}
