/*
 * Holds the shared event bus, the Volley request queue and a decoder, plus a set of key strings
 * decoded once in the constructor, and turns request outcomes into ResultEvent objects posted on
 * the bus. ResponseHandler reads listKey, idKey, titleKey, subtitleKey, dateKey and placeKey to
 * pick values out of JSON replies, and calls postResult to report every success or failure.
 */
package app.request;

import android.content.SharedPreferences;

import java.util.List;

import models.ContratoModel;
import app.core.AppConfig;
import network.ServiceLocator;
import app.core.StringDecoder;
import app.event.ResultEvent;

import com.android.volley.RequestQueue;

import sigue.com.privada.App;

public class ApiClient implements RequestExecutor {

    public AppConfig eventBus;
    public RequestQueue requestQueue;
    public SharedPreferences prefs;
    public StringDecoder crypter;

    public String idValue;
    public String tokenKey;
    public String userKey;
    public String pageKey;
    public String listKey;
    public String idKey;
    public String titleKey;
    public String subtitleKey;
    public String dateKey;
    public String placeKey;
    public String extraKey;

    /**
     * Takes the bus and queue from their shared instances, then fills each key field through
     * crypter, so all keys are set before any reply is parsed.
     */
    public ApiClient() {
        this.eventBus = AppConfig.AppEventBus.instance;
        this.requestQueue = ServiceLocator.getInstance().requestQueue;
        crypter = new StringDecoder();
        idValue = crypter.decode("");
        tokenKey = crypter.decode("");
        userKey = crypter.decode("");
        pageKey = crypter.decode("");
        listKey = crypter.decode("");
        idKey = crypter.decode("");
        titleKey = crypter.decode("");
        subtitleKey = crypter.decode("");
        dateKey = crypter.decode("");
        placeKey = crypter.decode("");
        App app = App.instance;
        extraKey = crypter.decode("");
    }

    /**
     * The payload depends on eventType: 0 carries the message, 1 the list, 2 the position, 3 the
     * item and its position, and any other type, such as 4 after a save, carries only the type.
     * For example postResult(1, null, events, null, -1) posts an event with type 1 and items set,
     * and leaves message, item and position untouched.
     */
    public final void postResult(int eventType, String mensaje,
                                 List<ContratoModel> contratos,
                                 ContratoModel contrato,
                                 int position) {
        ResultEvent event = new ResultEvent();
        event.type = eventType;
        if (eventType == 0) {
            event.message = mensaje;
        } else if (eventType == 1) {
            event.items = contratos;
        } else if (eventType == 2) {
            event.position = position;
        } else if (eventType == 3) {
            event.item = contrato;
            event.position = position;
        }
        // The bus is the only way results reach the screens; the caller gets nothing back.
        eventBus.bus.post(event);
    }

}
