/*
 * Parses the visit list response and always hands a result to presenter.showVisits, with a success
 * flag and an optional message. Status 1 yields the Visita list decoded from "DatosVisit_tmpList".
 * Any other status yields an empty list plus the server's message. A network error or a parse
 * failure yields an empty list and a null message.
 */
package visit;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import sigue.com.privada.App;
import sigue.com.privada.visitas.model.Visita;

public final class VisitasListCallback implements Listener, ErrorListener {

    public final VisitasRepository owner;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.presenter.showVisits(new ArrayList<>(), false, null);
    }

    @Override
    public void onResponse(Object object) {
        // The body arrives as a JSONObject because VisitasRepository sends a JsonObjectRequest.
        JSONObject response = (JSONObject) object;

        try {
            if (response.getInt(App.statusKey()) == 1) {
                Moshi moshi = owner.moshi;
                String json = response.getJSONArray("DatosVisit_tmpList").toString();

                // A parameterized type is needed because List.class alone loses the element type
                // to erasure; this tells Moshi that each element is a Visita.
                ParameterizedType visitasListType = Types.newParameterizedType(List.class, Visita.class);
                List visits = (List) moshi.adapter(visitasListType).fromJson(json);

                owner.presenter.showVisits(visits, true, null);
            } else {
                String json = response.getString(App.messageKey());
                owner.presenter.showVisits(new ArrayList<Visita>(), false, json);
            }
        } catch (JSONException | IOException | JsonDataException e) {
            owner.presenter.showVisits(new ArrayList<Visita>(), false, null);
        }
    }

    public VisitasListCallback(VisitasRepository owner, int i) {
        this.owner = owner;
    }
}
