/*
 * Loads the visit list for the stored user from the server. The constructor takes the shared
 * request queue from ServiceLocator, creates a StringDecoder and a Moshi instance, and keeps one
 * decoded value as secret. fetchVisitas reads the credentials from preferences, builds the GET
 * URL, attaches the common headers and the tag "VisitasRepository", and queues the request.
 * VisitasListCallback then passes the parsed list to the presenter.
 */
package visit;

import android.content.SharedPreferences;
import android.net.Uri;

import utils.DateUtilsKt;
import network.ServiceLocator;
import app.core.StringDecoder;
import app.compras.ScreenPresenter;
import com.android.volley.RequestQueue;

import com.squareup.moshi.Moshi;

import java.util.Map;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import sigue.com.privada.App;

public class VisitasRepository implements VisitasDataSource {

    /**
     * Reloaded from App.getPreferences on every fetch.
     */
    public SharedPreferences prefs;
    public final ScreenPresenter presenter;
    public RequestQueue queue;
    public StringDecoder encryptor;
    public Moshi moshi;
    public String secret;

    public VisitasRepository(ScreenPresenter presenter) {
        this.presenter = presenter;
        this.queue = ServiceLocator.getInstance().requestQueue;
        this.encryptor = new StringDecoder();

        // JSON serializer
        Moshi.Builder builder = new Moshi.Builder();
        // A plain Moshi without custom adapters; the callbacks reuse it through this field.
        this.moshi = builder.build();

        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");
        this.encryptor.decode("");

        // Only this result is kept; fetchVisitas places it in front of the base URL.
        this.secret = this.encryptor.decode("");
    }

    public void fetchVisitas() {
        this.prefs = App.getPreferences();

        String user = this.prefs.getString(App.getUserKey(), null);
        String token = this.prefs.getString(App.getPasswordKey(), null);
        // Both go in the path: each is encoded, as DeleteVisitListener does.
        user = Uri.encode(user);
        // Uri.encode also escapes slashes, so a value cannot split into extra path segments.
        token = Uri.encode(token);

        final String endpoint = this.secret + "" +
                App.baseUrl() + App.slash() +
                user + App.queryParam() + App.queryValue() + App.slash() +
                token;

        String code = "VisitasRepository";
        // Method 0 is Volley's GET, sent with no body. The same VisitasListCallback class serves
        // as both the success and the error listener.
        Request request = new JsonObjectRequest(0, endpoint, null,
                new VisitasListCallback(this, 0),
                new VisitasListCallback(this, 1)) {
            @Override
            public Map<String, String> getHeaders() {
                return DateUtilsKt.headers();
            }
        };

        // This tag must match the one VisitasFragment.onPause cancels, or pending loads would keep
        // running after the screen pauses.
        request.setTag(code);
        this.queue.add(request);
    }
}
