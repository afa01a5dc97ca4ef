package network;

import android.content.SharedPreferences;

import org.json.JSONObject;

import requests.UploadRequestModel;

/**
 * Builds the app's JSON requests with the stored-credential headers (no stored credentials when
 * prefs is null). A reply with exito 1 goes to the ResponseCallback; any other reply or a failed
 * request goes to the ErrorCallback with the "error" text of the reply, or null when there is none.
 */
public class MultipartRequestFactory {

    public UploadRequestModel createRequest(SharedPreferences prefs, int method, String url,
                                            ResponseCallback callback, ErrorCallback errorCallback) {
        // A null body makes the request send no body.
        return createRequest(prefs, method, url, null, callback, errorCallback);
    }

    public UploadRequestModel createRequest(SharedPreferences prefs, int method, String url, JSONObject body,
                                            ResponseCallback callback, ErrorCallback errorCallback) {
        // Both adapters share errorCallback, so a reply whose exito is not 1 and a failed request
        // both end up in the same callback.
        return new UploadRequestModel(prefs, method, url, body,
                new ResponseListenerAdapter(callback, errorCallback, 0), new ErrorListenerAdapter(errorCallback, 0));
    }

}
