package visit;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.volley.VolleyCallbacks.ErrorCallback;
import app.net.volley.VolleyCallbacks.SuccessCallback;
import q1.r_2;

import sigue.com.privada.App;

public final class VisitaStatusCallback implements SuccessCallback, ErrorCallback {

    public final VisitasRepository owner;
    public final int position;

    @Override
    public void onErrorResponse(r_2 volleyError) {
        owner.presenter.onVisitRemoved(position, false, null);
    }

    @Override
    public void onResponse(Object value) {
        String string = (String) value;

        try {
            JSONObject jsonObject = new JSONObject(string);

            if (jsonObject.getInt(App.statusKey()) == 1) {
                owner.presenter.onVisitRemoved(position, true, null);

            } else {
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
