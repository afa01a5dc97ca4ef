/*
 * A bodiless Volley JSON-object request that sends DateUtilsKt.headers as its headers.
 */
package app.network;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import utils.DateUtilsKt;

public class FormStringRequest extends JsonObjectRequest {

    public FormStringRequest(ApiClient apiClient, int method, String url, Response.Listener successCallback, Response.ErrorListener errorCallback) {
        // The null body means no payload is sent, and the success callback gets a parsed
        // JSONObject.
        super(method, url, null, successCallback, errorCallback);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }

}
