package network;

import org.json.JSONObject;

/** Receives the JSON reply of a request built by MultipartRequestFactory. */
public interface ResponseCallback {

    /**
     * Called only when the reply's exito is 1, with the whole reply.
     */
    void onResponse(JSONObject response);

}
