/*
 * Sends a body that is already JSON text, exactly as given, and reads the reply into a JSONObject.
 * getHeaders builds the credential headers from prefs on each call. parseNetworkResponse decodes
 * the bytes with the charset of the reply's Content-Type, or PROTOCOL_CHARSET when it names none.
 * A bad charset or text that is not a JSON object becomes a ParseError, which Volley delivers to
 * the error listener instead of the listener.
 */
package network;

import android.content.SharedPreferences;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import utils.DateUtilsKt;

/**
 * Volley JSON request whose body is a JSON text given as it is, with the stored-credential
 * headers; its reply is read as a JSONObject.
 */
public class JsonBodyRequest extends JsonRequest<JSONObject> {

    public final SharedPreferences prefs;

    public JsonBodyRequest(MultipartRequestFactory factory, int method, String url, String body,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                           SharedPreferences prefs) {
        super(method, url, body, listener, errorListener);
        this.prefs = prefs;
    }

    @Override
    public Map<String, String> getHeaders() {
        return DateUtilsKt.buildHeaders(prefs);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A reply whose Content-Type carries no charset parameter is decoded with
            // PROTOCOL_CHARSET.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // The cache entry comes from the reply's own headers, so Volley caches the reply only
            // as far as those headers allow.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
