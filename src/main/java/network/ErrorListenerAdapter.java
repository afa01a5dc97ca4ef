package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;

import utils.DateUtilsKt;

/**
 * Hands a failed request's error text (the "error" of its JSON body, or null) to the error
 * callback.
 */
public class ErrorListenerAdapter implements Response.ErrorListener {

    public final ErrorCallback errorCallback;
    /**
     * The factory always passes 0; it is not read here.
     */
    public final int kind;

    public ErrorListenerAdapter(ErrorCallback errorCallback, int kind) {
        this.errorCallback = errorCallback;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message;
        try {
            // A body without an "error" string throws JSONException, which turns into a null
            // message.
            message = DateUtilsKt.parseVolleyError(error).getString("error");
        } catch (JSONException e) {
            message = null;
        }
        // Called on every failure, with or without a message.
        errorCallback.onError(message);
    }
}
