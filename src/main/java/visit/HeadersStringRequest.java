/*
 * A Volley StringRequest that passes the method, URL and both callbacks to its parent. It replaces
 * the request headers with the map returned by DateUtilsKt.headers() whenever Volley asks for
 * them.
 */
package visit;

import java.util.Map;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import utils.DateUtilsKt;

public class HeadersStringRequest extends StringRequest {

    public HeadersStringRequest(VisitasRepository owner, int method, String url,
                                Listener<String> successCallback, ErrorListener errorCallback) {
        super(method, url, successCallback, errorCallback);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }
}
