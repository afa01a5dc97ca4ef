/*
 * Bundles what the configuration callbacks need: the listener that receives results, the app
 * preferences that hold stored ids and credentials, and three API clients taken from ApiClients at
 * construction.
 */
package app.ui.dialogs;

import android.content.SharedPreferences;

import app.api.AutoApi;
import app.api.CheckInApi;
import app.api.UsuarioApi;
import app.http.interceptors.ApiClients;
import sigue.com.privada.App;

public final class ConfigRepository {
    public final ConfigCallback listener;
    public final SharedPreferences prefs;
    public final CheckInApi miscApi;
    public final UsuarioApi configApi;
    public final AutoApi sessionApi;

    public ConfigRepository(ConfigCallback listener) {

    prefs = App.getPreferences();

    miscApi = ApiClients.getCheckInApi();
    configApi = ApiClients.getUsuarioApi();
    sessionApi = ApiClients.getAutoApi();

        this.listener = listener;
    }
}
