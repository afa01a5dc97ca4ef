package visit;

import android.content.SharedPreferences;

import app.core.DateUtilsKt;
import app.core.ServiceLocator;
import app.core.StringDecoder;
import app.compras.ScreenPresenter;
import app.net.volley.HttpHeaders;

import b6.y_2;

import java.util.Map;

import q1.m_2;
import r1.g_2;

import sigue.com.privada.App;

public class VisitasRepository implements VisitasDataSource {

    public SharedPreferences prefs;
    public final ScreenPresenter presenter;
    public HttpHeaders queue;
    public StringDecoder encryptor;
    public y_2 gson;
    public String secret;

    public VisitasRepository(ScreenPresenter presenter) {
        this.presenter = presenter;
        this.queue = ServiceLocator.getInstance().requestQueue;
        this.encryptor = new StringDecoder();

        // JSON serializer
        y_2.a_2 builder = new y_2.a_2();
        this.gson = new y_2(builder);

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

        this.secret = this.encryptor.decode("");
    }

    public void fetchVisitas() {
        this.prefs = App.getPreferences();

        String user = this.prefs.getString(App.keyUser(), null);
        String token = this.prefs.getString(App.keyToken(), null);

        final String endpoint = this.secret + "" +
                App.baseUrl() + App.slash() +
                user + App.queryParam() + App.queryValue() + App.slash() +
                token;

        String code = "";
        m_2 request = new g_2(0, endpoint,
                new VisitasListCallback(this, 0),
                new VisitasListCallback(this, 1)) {
            @Override
            public Map<String, String> p() {
                return DateUtilsKt.defaultHeaders();
            }
        };

        request.x = code;
        this.queue.add(request);
    }
}
