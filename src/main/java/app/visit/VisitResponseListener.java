/*
 * Serves as both the success and the error listener for the visit request and reports through
 * postResult. The response body is parsed as JSON: a status field of 1 means success, and any
 * other value sends the message field as failure text. Malformed JSON or a missing field ends as a
 * failure carrying the JSONException message.
 */
package app.visit;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import sigue.com.privada.App;

public final class VisitResponseListener implements Response.Listener, Response.ErrorListener {
  public final VisitRepository repository;

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    VisitRepository visitRepository = this.repository;
    visitRepository.postResult(0, volleyError.getMessage());
  }

  @Override
  public void onResponse(Object response) {
    VisitRepository visitRepository = this.repository;
    String body = (String) response;
    try {
      JSONObject json = new JSONObject(body);
      if (json.getInt(App.statusKey()) == 1) {
        visitRepository.postResult(1, null);
      } else {
        visitRepository.postResult(0, json.getString(App.messageKey()));
      }
    } catch (JSONException e) {
      visitRepository.postResult(0, e.getMessage());
    }
  }

  public VisitResponseListener(VisitRepository visitRepository, int i) {
    this.repository = visitRepository;
  }
}
