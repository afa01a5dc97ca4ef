/*
 * Volley request whose reply is parsed as a JSONObject and which sends the headers built by
 * DateUtilsKt.headers().
 */
package app.request;

import java.util.Map;

import utils.DateUtilsKt;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public class EventJsonRequest extends JsonObjectRequest {

    public EventJsonRequest(ApiClient apiClient, int method,
                            String url, Response.Listener listener,
                            Response.ErrorListener errorListener) {
        // A null body means no JSON is written into the request; only the reply is parsed as JSON.
        super(method, url, null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }
}
