package app.visit;

import org.json.JSONException;
import org.json.JSONObject;

import q1.o_2;
import q1.r_2;

import sigue.com.privada.App;

public final class VisitResponseListener implements o_2.b_2, o_2.a_2 {
  public final VisitRepository repository;

  @Override
  public void b(r_2 volleyError) {
    VisitRepository visitRepository = this.repository;
    visitRepository.postResult(0, volleyError.getMessage());
  }

  @Override
  public void c(Object response) {
    VisitRepository visitRepository = this.repository;
    String body = (String) response;
    try {
      JSONObject json = new JSONObject(body);
      if (json.getInt(App.getStatusKey()) == 1) {
        visitRepository.postResult(1, null);
      } else {
        visitRepository.postResult(0, json.getString(App.getMessageKey()));
      }
    } catch (JSONException e) {
      visitRepository.postResult(0, e.getMessage());
    }
  }

  public VisitResponseListener(VisitRepository visitRepository, int i) {
    this.repository = visitRepository;
  }
}
