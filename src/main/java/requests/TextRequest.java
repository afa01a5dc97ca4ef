/*
 * A Volley string request whose getHeaders returns DateUtilsKt.headers() on each call, with no
 * preferences argument. StringRequest handles the body and decodes the reply into the String given
 * to the listener.
 */
package requests;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import utils.DateUtilsKt;

/** A Volley string request with the app's headers. */
public class TextRequest extends StringRequest {

    public TextRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.headers();
    }
}
