package qr;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import app.model.ResidentFullName;
import app.network.ApiClientB;
import app.norrilix.NorriLixRepository;
import app.vecinos.models.PendingRequest;

import network.ResponseCallback;
import sigue.com.privada.App;

/**
 * Success listener shared by several requests; the constructor used sets kind. Kind 0 is the
 * reply of a guest update: status 1 replaces the guest's row, anything else reports the message.
 */
public final class GuestDeleteListener implements Response.Listener, ResponseCallback {
    /**
     * kind picks the path. Kind 0 replies arrive at onResponse(Object); kinds 1 and 2 arrive at
     * onResponse(JSONObject).
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    /**
     * Holds the row position for kind 0, the action for kind 1 and fraccId for kind 2.
     */
    public final int position;
    public final String message;

    public GuestDeleteListener(ApiClientB owner, ResidentFullName guest, int position) {
        this.kind = 0;
        this.owner = owner;
        this.item = guest;
        this.position = position;
        this.message = null;
    }

    /** Kind 1: the reply to accepting (action 1) or rejecting (2) a neighbour request. */
    public GuestDeleteListener(NorriLixRepository owner, PendingRequest request, int action) {
        this.kind = 1;
        this.owner = owner;
        this.item = request;
        this.position = action;
        this.message = null;
    }

    /** Kind 2: the household found by street and number in the residential fraccId; message is shown for a bad reply. */
    public GuestDeleteListener(NorriLixRepository owner, int fraccId, String message) {
        this.kind = 2;
        this.owner = owner;
        this.item = null;
        this.position = fraccId;
        this.message = message;
    }

    @Override
    public void onResponse(JSONObject response) {
        // owner is a NorriLixRepository only for kinds 1 and 2.
        NorriLixRepository repository = (NorriLixRepository) owner;
        if (kind == 1) {
            // Kind 1 reports success without reading the reply.
            repository.presenter.onPendingResult((PendingRequest) item, position, 1, null);
            return;
        }
        try {
            JSONObject data = response.getJSONObject("data");
            JSONObject vivienda = data.getJSONObject("vivienda");
            repository.presenter.confirmSolicitud(data.getString("codigo"), position, vivienda.getJSONObject("fraccionamiento").getString("nombre"), vivienda.getInt("idVivienda"), vivienda.getString("direccion"), 1, null);
        } catch (JSONException e) {
            // A reply missing any of these fields reports state 2 with the constructor's message.
            repository.presenter.confirmSolicitud(null, null, null, null, null, 2, message);
        }
    }

    @Override
    public void onResponse(Object response) {
        ApiClientB client = (ApiClientB) owner;
        try {
            // The raw reply must be a String; it is parsed here.
            JSONObject body = new JSONObject((String) response);
            if (body.getInt(App.statusKey()) == 1) {
                // Passes the guest and its position so that this row is the one replaced.
                client.deliver(3, null, null, (ResidentFullName) item, position);
            } else {
                client.deliver(0, body.getString(App.messageKey()), null, null, -1);
            }
        } catch (JSONException e) {
            // A reply that is not JSON shows the parser's message.
            client.deliver(0, e.getMessage(), null, null, -1);
        }
    }
}
