/*
 * Bundles the presenter and the AutoApi client that the autos callbacks share. preferences is not
 * set by the constructor and stays null until assigned.
 */
package app.autos;

import android.content.SharedPreferences;

import app.api.AutoApi;
import app.http.interceptors.ApiClients;

public class RequestContext {

    public AutoPresenter presenter;
    public SharedPreferences preferences;
    public AutoApi api;

    public RequestContext(AutoPresenter autoPresenter) {
        this.api = ApiClients.getAutoApi();
        this.presenter = autoPresenter;
    }
}
