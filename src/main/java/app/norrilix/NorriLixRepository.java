/*
 * Sends a request that pairs the household stored in preferences with another household given by
 * id. The constructor takes the shared RequestQueue from ServiceLocator, creates a Gson and a
 * StringDecoder, and decodes baseUrl once. sendRequest builds a JSON body from the preference ids
 * and its arguments, then wraps it with MultipartRequestFactory. It queues the request with a
 * NorriLixCallback of type 9, which reports back through presenter.
 */
package app.norrilix;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.compras.ScreenPresenter;
import app.support.ComprobantesTabConfig;
import network.MultipartRequestFactory;
import network.ServiceLocator;
import app.core.StringDecoder;
import qr.FraccionamientoIdReader;
import qr.ViviendaIdReader;
import sigue.com.privada.App;
import sigue.com.privada.R;

public class NorriLixRepository {
    /**
     * Callbacks reach the screen through this field; NorriLixCallback, for example, calls
     * presenter methods on it.
     */
    public ScreenPresenter presenter;
    public SharedPreferences preferences;
    public String baseUrl;
    public Gson gson;

    public RequestQueue requestQueue;
    public StringDecoder stringDecoder;

    public NorriLixRepository(ScreenPresenter presenter) {
        this.presenter = presenter;

        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        requestQueue = serviceLocator.requestQueue;
        gson = new Gson();

        stringDecoder = new StringDecoder();
        preferences = App.getPreferences();

        App app = App.instance;
        // Decoded once here; sendRequest appends its path to this value.
        baseUrl = stringDecoder.decode("#7%6ql~5.$$5.1\u007f%$.");
    }

    public void sendRequest(int fraccionamientoId, int viviendaId) {
        String fraccionamientoViviendaId = FraccionamientoIdReader.read(preferences, 0);
        String viviendaViviendaId = ViviendaIdReader.read(preferences, 0);
        String url = baseUrl + "/mobile-back/redvecinal";
        String defaultMessage = App.getAppContext().getString(R.string.norrilix_error_enviar_solicitud);

        // Body shape:
        // {"viviendaEmite":{"fraccionamiento":{"idFraccionamiento":…},"idVivienda":…},"viviendaRecibe":{same
        // shape},"status":{"idStatus":12}}. The sender ids are strings from preferences, and the
        // receiver ids are the int arguments.
        JSONObject fraccionamientoVivienda = new JSONObject();
        try {
            JSONObject viviendaEmite = new JSONObject();
            JSONObject fraccionamiento = new JSONObject().put("idFraccionamiento", fraccionamientoViviendaId);
            viviendaEmite.put("fraccionamiento", fraccionamiento);
            viviendaEmite.put("idVivienda", viviendaViviendaId);

            JSONObject viviendaRecibe = new JSONObject();
            // Reusing the local is harmless because the first object is already stored inside
            // viviendaEmite.
            fraccionamiento = new JSONObject().put("idFraccionamiento", fraccionamientoId);
            viviendaRecibe.put("fraccionamiento", fraccionamiento);
            viviendaRecibe.put("idVivienda", viviendaId);

            JSONObject status = new JSONObject().put("idStatus", 12);

            fraccionamientoVivienda.put("viviendaEmite", viviendaEmite);
            fraccionamientoVivienda.put("viviendaRecibe", viviendaRecibe);
            fraccionamientoVivienda.put("status", status);
        } catch (JSONException e) {
            presenter.onSolicitudSent(2, defaultMessage);
        }

        MultipartRequestFactory requestFactory = new MultipartRequestFactory();
        Request requestModel = requestFactory.createRequest(preferences, 1, url,
                fraccionamientoVivienda, new ComprobantesTabConfig(this),
                new NorriLixCallback(this, defaultMessage, 9));
        requestQueue.add(requestModel);
    }
}
