/*
 * Turns the response to a visit removal request into a single presenter.onVisitRemoved call that
 * carries the stored list position. A network error, a non-JSON body or an absent status reports
 * failure with no message. A status other than 1 reports failure with the server's message, and
 * status 1 reports success.
 */
package visit;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

import sigue.com.privada.App;

public final class VisitaStatusCallback implements Listener, ErrorListener {

    public final VisitasRepository owner;
    public final int position;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.presenter.onVisitRemoved(position, false, null);
    }

    @Override
    public void onResponse(Object value) {
        // The listener is raw, so the body is cast here; the request must deliver a String.
        String string = (String) value;

        try {
            JSONObject jsonObject = new JSONObject(string);

            if (jsonObject.getInt(App.statusKey()) == 1) {
                owner.presenter.onVisitRemoved(position, true, null);

            } else {
                // getString throws if the message key is absent, which lands in the catch and
                // reports a null message.
                String json = jsonObject.getString(App.messageKey());
                owner.presenter.onVisitRemoved(position, false, json);
            }
        } catch (JSONException ignored) {
            owner.presenter.onVisitRemoved(position, false, null);
        }
    }

    public VisitaStatusCallback(VisitasRepository owner, int position, int i) {
        this.owner = owner;
        this.position = position;
    }
}
