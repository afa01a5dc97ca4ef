package visit;

import java.io.IOException;

import app.core.ResponseCallback;
import app.core.ResultListener;

import b6.y_2;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.visitas.model.ParametrosCajuela;

public final class ParamsCallback implements ResponseCallback, ResultListener {

    public final VisitasRepository owner;
    public final ParametrosCajuela fallback;

    @Override
    public void onFailure(String error) {
        this.owner.presenter.setCajuelaParams(this.fallback);
    }

    @Override
    public void onSuccess(JSONObject response) {
        VisitasRepository visitasRepository = this.owner;
        ParametrosCajuela parametrosCajuela = this.fallback;

        try {
            y_2 moshi = visitasRepository.gson;
            String json = response.getJSONObject("data").toString();

            ParametrosCajuela finalParams = (ParametrosCajuela) moshi.a(ParametrosCajuela.class).fromJson(json);

            visitasRepository.presenter.setCajuelaParams(finalParams);

        } catch (JSONException | IOException e) {
            visitasRepository.presenter.setCajuelaParams(parametrosCajuela);
        }
    }

    public ParamsCallback(VisitasRepository owner, ParametrosCajuela fallback, int i) {
        this.owner = owner;
        this.fallback = fallback;
    }
}
