/*
 * Bundles the preferences and the two API clients that the new code presenter needs, all obtained
 * once when it is built. The presenter reads prefs for the estate id and sends every request
 * through vehiculosService.
 */
package fenterix;

import android.content.SharedPreferences;

import app.api.CheckInApi;
import app.api.CodigoApi;
import app.http.interceptors.ApiClients;

import sigue.com.privada.App;

/**
 * The services and preferences of the new code form.
 */
public final class NuevoCodigoSinGuardiaRepository {
    public final NuevoCodigoSinGuardiaPresenter presenter;
    public final SharedPreferences prefs;
    public final CodigoApi vehiculosService;
    public final CheckInApi codigosService;

    public NuevoCodigoSinGuardiaRepository(NuevoCodigoSinGuardiaPresenter presenter) {
        this.presenter = presenter;
        prefs = App.getPreferences();
        vehiculosService = ApiClients.getCodigoApi();
        codigosService = ApiClients.getCheckInApi();
    }
}
