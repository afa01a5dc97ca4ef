/*
 * Holds what a visit request needs: the shared event bus, the Volley queue and a base URL built at
 * construction. It also turns outcomes into VisitResultEvent posts. SubmitClickListener fills
 * prefs and queues the request, and VisitResponseListener calls postResult with the result.
 */
package app.visit;

import android.content.SharedPreferences;

import app.core.AppConfig;
import network.ServiceLocator;
import events.VisitResultEvent;
import com.android.volley.RequestQueue;
import sigue.com.privada.App;

public class VisitRepository implements VisitResultSink {
  public SharedPreferences prefs;
  public AppConfig bus;
  public RequestQueue requestQueue;
  public String baseUrl;

  public VisitRepository() {
    this.bus = AppConfig.AppEventBus.instance;
    this.requestQueue = ServiceLocator.getInstance().requestQueue;
    App app = App.instance;
    char[] key = {'K', 'C', 'Q', 'F'};
    StringBuilder builder = new StringBuilder();
    // Decodes the XOR-masked string with the key above.
    for (int i = 0; i < 18; i++) {
      builder.append((char) ("#7%6ql~5.$$5.1\u007f%$.".charAt(i) ^ key[i % 4]));
    }
    this.baseUrl = builder.toString();
  }

  /**
   * Status 1 means success and 0 failure. The message is kept only for failures, so success events
   * carry a null message, and the presenter toasts only non-null messages.
   */
  public final void postResult(int result, String errorMessage) {
    VisitResultEvent event = new VisitResultEvent();
    event.status = result;
    if (result == 0) {
      event.message = errorMessage;
    }
    this.bus.bus.post(event);
  }

}
