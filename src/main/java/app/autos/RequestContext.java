package app.autos;

import android.content.SharedPreferences;

import app.api.AutoApi;
import network.ApiClient;

public class RequestContext {

    public AutoPresenter presenter;
    public SharedPreferences preferences;
    public AutoApi api;

    public RequestContext(AutoPresenter autoPresenter) {
        this.api = ApiClient.instance.getAutoApi();
        this.presenter = autoPresenter;
    }
}
