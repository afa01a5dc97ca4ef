package visit;

import app.json.JsonTypes;

import b6.y_2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.volley.VolleyCallbacks.ErrorCallback;
import app.net.volley.VolleyCallbacks.SuccessCallback;
import q1.r_2;

import sigue.com.privada.App;
import sigue.com.privada.visitas.model.Visita;

public final class VisitasListCallback implements SuccessCallback, ErrorCallback {

    public final VisitasRepository owner;

    @Override
    public void onErrorResponse(r_2 volleyError) {
        owner.presenter.showVisits(new ArrayList<>(), false, null);
    }

    @Override
    public void onResponse(Object object) {
        JSONObject response = (JSONObject) object;

        try {
            if (response.getInt(App.statusKey()) == 1) {
                y_2 moshi = owner.gson;
                String json = response.getJSONArray("DatosVisit_tmpList").toString();

                ParameterizedType visitasListType = JsonTypes.newParameterizedType(List.class, Visita.class);
                List visits = (List) moshi.b(visitasListType).fromJson(json);

                owner.presenter.showVisits(visits, true, null);
            } else {
                String json = response.getString(App.messageKey());
                owner.presenter.showVisits(new ArrayList<Visita>(), false, json);
            }
        } catch (JSONException | IOException e) {
            owner.presenter.showVisits(new ArrayList<Visita>(), false, null);
        }
    }

    public VisitasListCallback(VisitasRepository owner, int i) {
        this.owner = owner;
    }
}
