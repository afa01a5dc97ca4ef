/*
 * Volley string request that adds the headers returned by DateUtilsKt.headers() to each request;
 * everything else comes from StringRequest.
 */
package app.visit;

import java.util.Map;

import utils.DateUtilsKt;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class VisitRequest extends StringRequest {
  public VisitRequest(VisitRepository visitRepository, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);
  }

  @Override
  public Map<String, String> getHeaders() {
    return DateUtilsKt.headers();
  }
}
