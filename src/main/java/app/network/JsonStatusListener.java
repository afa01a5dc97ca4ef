/*
 * Turns a status-only reply into one result event for the client that created the listener. The
 * constructor chosen fixes kind, and onResponse uses kind to cast owner back to that client's type
 * before it parses the reply text as JSON. Success is passed on as event kind 2 with the stored
 * request code. Any other status becomes kind 0 with the reply's message, and a failure to parse
 * or read a field becomes kind 0 with the exception's message.
 */
package app.network;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import sigue.com.privada.App;

/**
 * Handles replies that carry only a status and a message; a status of 1 means success.
 */
public final class JsonStatusListener implements Response.Listener {

    /**
     * 0 for ApiClient, 1 for ApiClientB, 2 for app.request.ApiClient. Only the constructors set
     * it, and the cast in onResponse depends on it matching owner's real type.
     */
    public final int kind;
    public final Object owner;
    public final int requestCode;

    @Override
    public final void onResponse(Object o) {
        switch (kind) {
            case 0:
                {
                    ApiClient owner = (ApiClient) this.owner;
                    int requestCode = this.requestCode;
                    // The reply must be a String, as from a string request such as
                    // FormJsonRequestB; a JSONObject reply fails this cast with
                    // ClassCastException.
                    String response = (String) o;
                    try {
                        JSONObject body = new JSONObject(response);
                        int status = body.getInt(App.statusKey());

                        if (status == 1) {
                            owner.deliver(2, null, null, null, requestCode);
                        } else {
                            // The -1 is not copied, because deliver reads the request code only
                            // for kinds 2 and 3.
                            owner.deliver(0,
                                    body.getString(App.messageKey()), null, null, -1);
                        }
                    } catch (JSONException e) {
                        // JSONException covers text that will not parse and a status or message
                        // field that is missing or of the wrong type.
                        owner.deliver(0, e.getMessage(), null, null, -1);
                    }
                    return;
                }
            case 1:
                {
                    ApiClientB owner = (ApiClientB) this.owner;
                    int requestCode = this.requestCode;
                    String response = (String) o;
                    try {
                        JSONObject body = new JSONObject(response);
                        int status = body.getInt(App.statusKey());

                        if (status == 1) {
                            owner.deliver(2, null, null, null, requestCode);
                        } else {
                            owner.deliver(0,
                                    body.getString(App.messageKey()), null, null, -1);
                        }
                    } catch (JSONException e) {
                        owner.deliver(0, e.getMessage(), null, null, -1);
                    }
                    return;
                }
            // Reached for every kind other than 0 and 1, which only the app.request.ApiClient
            // constructor sets.
            default:
                {
                    app.request.ApiClient owner = (app.request.ApiClient) this.owner;
                    int requestCode = this.requestCode;
                    String response = (String) o;
                    try {
                        JSONObject body = new JSONObject(response);
                        int status = body.getInt(App.statusKey());

                        if (status == 1) {
                            owner.postResult(2, null, null, null, requestCode);
                        } else {
                            owner.postResult(0,
                                    body.getString(App.messageKey()), null, null, -1);
                        }
                    } catch (JSONException e) {
                        owner.postResult(0, e.getMessage(), null, null, -1);
                    }
                    return;
                }
        }
    }

    public JsonStatusListener(app.request.ApiClient owner, int requestCode) {
        this.kind = 2;
        this.owner = owner;
        this.requestCode = requestCode;
    }

    public JsonStatusListener(ApiClient owner, int requestCode) {
        this.kind = 0;
        this.owner = owner;
        this.requestCode = requestCode;
    }

    public JsonStatusListener(ApiClientB owner, int requestCode) {
        this.kind = 1;
        this.owner = owner;
        this.requestCode = requestCode;
    }
}
