/*
 * Reports the result of a visit update request to presenter.onVisitUpdated. Every call passes back
 * the same Visita and position the callback was built with. Status 1 means success. Any other
 * status means failure with the server's message. A network error or an unparsable body means
 * failure with a null message.
 */
package visit;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import sigue.com.privada.App;
import sigue.com.privada.visitas.model.Visita;

public final class VisitaUpdateCallback implements Listener, ErrorListener {

    public final VisitasRepository owner;
    public final Visita visita;
    public final int position;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.presenter.onVisitUpdated(visita, position, false, null);
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getInt(App.statusKey()) == 1) {
                owner.presenter.onVisitUpdated(visita, position, true, null);

            } else {
                // getString throws JSONException when the message key is absent, so that case also
                // ends in the catch with a null message.
                String json = jsonObject.getString(App.messageKey());
                owner.presenter.onVisitUpdated(visita, position, false, json);
            }
        } catch (JSONException e) {
            owner.presenter.onVisitUpdated(visita, position, false, null);
        }
    }

    public VisitaUpdateCallback(VisitasRepository owner, Visita visita, int position, int i) {
        this.owner = owner;
        this.visita = visita;
        this.position = position;
    }
}
