/*
 * Delivers a ParametrosCajuela to the repository's presenter for every outcome of a request. On
 * success it sends the object parsed from "data". On an error or a parse failure it sends the
 * fallback given at construction. Each call to onError or onResponse ends in exactly one
 * setCajuelaParams call.
 */
package visit;

import java.io.IOException;

import network.ResponseCallback;
import network.ErrorCallback;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.visitas.model.ParametrosCajuela;

public final class ParamsCallback implements ResponseCallback, ErrorCallback {

    public final VisitasRepository owner;
    public final ParametrosCajuela fallback;

    @Override
    public void onError(String error) {
        this.owner.presenter.setCajuelaParams(this.fallback);
    }

    @Override
    public void onResponse(JSONObject response) {
        VisitasRepository visitasRepository = this.owner;
        ParametrosCajuela parametrosCajuela = this.fallback;

        try {
            Moshi moshi = visitasRepository.moshi;
            // getJSONObject throws JSONException when "data" is absent or is not an object, which
            // sends the fallback instead.
            String json = response.getJSONObject("data").toString();

            // Moshi raises JsonDataException for type mismatches and IOException for malformed
            // JSON; the catch below handles both.
            ParametrosCajuela finalParams = (ParametrosCajuela) moshi.adapter(ParametrosCajuela.class).fromJson(json);

            visitasRepository.presenter.setCajuelaParams(finalParams);

        } catch (JSONException | IOException | JsonDataException e) {
            visitasRepository.presenter.setCajuelaParams(parametrosCajuela);
        }
    }

    public ParamsCallback(VisitasRepository owner, ParametrosCajuela fallback, int i) {
        this.owner = owner;
        this.fallback = fallback;
    }
}
