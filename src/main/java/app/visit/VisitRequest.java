package app.visit;

import java.util.Map;

import common.DateUtilsKt;
import q1.o_2;
import r1.j_2;

public class VisitRequest extends j_2 {
  public VisitRequest(VisitRepository visitRepository, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
    super(method, url, listener, errorListener);
  }

  @Override
  public Map<String, String> p() {
    return DateUtilsKt.requestMap();
  }
}
