/*
 * Turns the JSON reply to saving an event into one deliver call on the owning ApiClient. On
 * success it passes the saved Resident back with position -1.
 */
package app.listeners;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.Resident;
import app.network.ApiClient;

import sigue.com.privada.App;

/**
 * Reply to saving an event: status 1 posts the saved event (kind 3), anything else the server's
 * message (kind 0).
 */
public final class SaveEventListener implements Response.Listener<JSONObject> {

    public final ApiClient owner;
    public final Resident event;

    public SaveEventListener(ApiClient owner, Resident event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            if (response.getInt(App.statusKey()) == 1) {
                owner.deliver(3, null, null, event, -1);
            } else {
                owner.deliver(0, response.getString(App.messageKey()), null, null, -1);
            }
        } catch (JSONException e) {
            // A missing status or message field lands here and reports the parser's message as
            // kind 0.
            owner.deliver(0, e.getMessage(), null, null, -1);
        }
    }
}
