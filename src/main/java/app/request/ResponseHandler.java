/*
 * Acts as both the success listener and the error listener of a Volley request, and reports each
 * outcome through its owner's postResult. The type fixed at construction chooses the path: type 0
 * expects a JSONObject and builds a list of ContratoModel, and any other type expects a raw string
 * and treats it as a save result. A status other than 1, a JSON failure or a network error all end
 * as a type-0 event that carries a message.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.ContratoModel;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import sigue.com.privada.App;

public final class ResponseHandler
        implements Response.Listener,
                   Response.ErrorListener {

    /**
     * Set once per handler; it decides both the success path and the error path.
     */
    public final int type;
    public final ApiClient owner;

    public ResponseHandler(ApiClient owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * The cast follows type: a type-0 handler must be attached to a request that yields a
     * JSONObject and any other type to one that yields a String, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onResponse(Object responseObj) {
        switch (type) {
            case 0:
                getEventsSuccess((JSONObject)responseObj);
                break;
            default:
                saveEventsSuccess((String)responseObj);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // default is written first, but Java still matches cases 1, 2 and 4 first; types 0, 3 and
        // any others go to getEventsError.
        switch (type) {
            default:
                getEventsError(error);
                break;
            case 1:
                saveEventsError(error);
                break;
            case 2:
                getGuestsError(error);
                break;
            case 4:
                deleteEventsError(error);
                break;
        }
    }

    /**
     * When the status is 1, walks the array under listKey and copies each element into a
     * ContratoModel in order: title into nombre, subtitle into paterno, date into materno and
     * place into status. An empty array still posts type 1 with an empty list. A single missing
     * field aborts the whole list, and the JSONException message is posted as type 0.
     */
    private void getEventsSuccess(JSONObject result) {
        ApiClient model = owner;
        try {
            if(result.getInt(App.statusKey()) == 1) {
                JSONArray eventos = result.getJSONArray(model.listKey);
                List<ContratoModel> events = new ArrayList<>();
                for (int i = 0; i < eventos.length(); i++) {
                    JSONObject evento = eventos.getJSONObject(i);
                    int id = evento.getInt(model.idKey);
                    String title = evento.getString(model.titleKey);
                    String content = evento.getString(model.subtitleKey);
                    String date = evento.getString(model.dateKey);
                    String place = evento.getString(model.placeKey);
                    ContratoModel e = new ContratoModel();
                    e.id = id;
                    e.nombre = title;
                    e.paterno = content;
                    e.materno = date;
                    e.status = place;
                    events.add(e);
                }
                model.postResult(1, null, events, null, -1);
            } else {
                // A status other than 1 is reported with the server's own message text.
                model.postResult(0, result.getString(App.messageKey()), null, null, -1);
            }
        } catch(JSONException ex) {
            model.postResult(0, ex.getMessage(), null, null, -1);
        }
    }

    /**
     * Whatever getMessage returns, null included, becomes the event message.
     */
    private void getEventsError(VolleyError error) {
        ApiClient model = owner;
        model.postResult(0, error.getMessage(), null, null, -1);

    }

    /**
     * The raw string is parsed here, so malformed text is reported like a missing field, as a
     * type-0 event with the parser's message. Status 1 posts type 4 with no payload, which tells
     * the screen to refresh.
     */
    private void saveEventsSuccess(String response) {
        ApiClient model = owner;
        try {
            JSONObject result = new JSONObject(response);
            if(result.getInt(App.statusKey()) == 1) {
                model.postResult(4,
                        null, null, null, -1);
            } else {
                model.postResult(0, result.getString(App.messageKey()), null,
                        null, -1);
            }
        } catch(JSONException ex) {
            model.postResult(0, ex.getMessage(), null, null, -1);
        }
    }

    /**
     * The four error handlers all post the same type-0 message event, so the error code only
     * selects which method runs.
     */
    private void saveEventsError(VolleyError error) {
        ApiClient model = owner;
        model.postResult(0, error.getMessage(), null, null, -1);
    }

    private void getGuestsError(VolleyError error) {
        ApiClient model = owner;
        model.postResult(0, error.getMessage(), null, null, -1);
    }

    private void deleteEventsError(VolleyError error) {
        ApiClient model = owner;
        model.postResult(0, error.getMessage(), null, null, -1);
    }

}
