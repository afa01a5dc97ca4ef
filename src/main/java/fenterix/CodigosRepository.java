/*
 * Fetches the active codes for the stored community and resident ids through the API client and
 * reports the outcome to one CodigoResultCallback. The call is queued asynchronously, so results
 * arrive later through the callback, not as a return value. Both success and error end in
 * onCodigosLoaded.
 */
package fenterix;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

import app.api.CodigoApi;
import app.http.interceptors.ApiClients;

import sigue.com.privada.App;
import sigue.com.privada.api.models.fenterix.Codigo;
import sigue.com.privada.api.responses.CustomCallback;
import sigue.com.privada.api.responses.CustomResource;

/**
 * Acceso a los datos de "Códigos sin guardia". Expone los resultados mediante el
 * {@link CodigoResultCallback}.
 */
public final class CodigosRepository {

  public final SharedPreferences prefs;

  public final CodigoApi api;

  public final CodigoResultCallback listener;

  public CodigosRepository(CodigoResultCallback listener) {
    this.listener = listener;
    prefs = App.getPreferences();
    api = ApiClients.getCodigoApi();
  }

  public void fetchCodigos() {
    // Both ids default to 0 when they are not stored in preferences, and that 0 is sent to the API
    // unchanged.
    final int idFraccionamiento = prefs.getInt(App.fraccionamientoIdKey(), 0);
    final int idResidente = prefs.getInt(App.housingIdKey(), 0);

    api.getCodigosActivos(idFraccionamiento, idResidente)
        .enqueue(
            new CustomCallback<>(
                new CustomResource<List<Codigo>>() {
                  @Override
                  public void onSuccess(List<Codigo> data) {
                    listener.onCodigosLoaded(data, true, null);
                  }

                  @Override
                  public void onError(String message) {
                    // On error the listener still gets a non-null empty list, together with the
                    // message.
                    final List<Codigo> none = Collections.emptyList();
                    listener.onCodigosLoaded(none, false, message);
                  }
                }));
  }
}
