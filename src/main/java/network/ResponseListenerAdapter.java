package network;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands a reply with exito 1 to the success callback and any other reply's error text to the
 * error callback.
 */
public class ResponseListenerAdapter implements Response.Listener<JSONObject> {

    public final ResponseCallback callback;
    public final ErrorCallback errorCallback;
    public final int kind;

    public ResponseListenerAdapter(ResponseCallback callback, ErrorCallback errorCallback, int kind) {
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optInt gives 0 when exito is missing or not numeric, so such a reply counts as a
        // failure.
        if (response.optInt("exito") == 1) {
            callback.onResponse(response);
        } else {
            // The null fallback passes null, not "", when the reply has no "error".
            errorCallback.onError(response.optString("error", null));
        }
    }
}
