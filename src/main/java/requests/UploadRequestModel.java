/*
 * A JsonObjectRequest that sends the given JSONObject as its body, or no body when it is null.
 * getHeaders builds the headers from prefs on each call. MultipartRequestFactory builds these
 * requests, sometimes with null prefs.
 */
package requests;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import utils.DateUtilsKt;

/** The app's Volley JSON request: it sends the stored credentials as headers. */
public class UploadRequestModel extends JsonObjectRequest {

    public final SharedPreferences prefs;

    public UploadRequestModel(SharedPreferences prefs, int method, String url, JSONObject body,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.prefs = prefs;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built again each time Volley asks, so the headers reflect the preferences at the moment
        // the request is sent.
        return DateUtilsKt.buildHeaders(prefs);
    }

}
