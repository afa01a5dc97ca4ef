/*
 * Parses the server's text reply to a resident update and posts one result through the owning
 * ApiClient. A status field of 1 posts kind 3 with the updated item and its position. Anything
 * else posts kind 0 with an error message and position -1.
 */
package app.listener;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import app.request.ApiClient;
import models.ContratoModel;
import sigue.com.privada.App;

/** Reply of a resident update: status 1 replaces the row, anything else reports the message. */
public final class UpdateResponseListener implements Response.Listener<String> {
    public final ApiClient owner;
    public final ContratoModel item;
    public final int position;

    public UpdateResponseListener(ApiClient owner, ContratoModel item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt(App.statusKey()) == 1) {
                owner.postResult(3, null, null, item, position);
            } else {
                // If the message field is missing, this throws and the catch below reports the
                // parser's message instead.
                owner.postResult(0, result.getString(App.messageKey()), null, null, -1);
            }
        } catch (JSONException e) {
            owner.postResult(0, e.getMessage(), null, null, -1);
        }
    }
}
