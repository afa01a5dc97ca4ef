/*
 * Builds result events for the Resident flow and posts them on the shared event bus. Request
 * handlers in this package call deliver with a kind code and a payload, and deliver copies only
 * the payload that kind uses onto a new ResultEvent. ListResponseHandler reads the key fields when
 * it picks values out of JSON replies, so the constructor must fill them before a reply arrives.
 */
package app.network;

import android.content.SharedPreferences;

import java.util.List;

import app.core.AppConfig;
import network.ServiceLocator;
import app.core.StringDecoder;
import event.ResultEvent;
import app.model.Resident;
import com.android.volley.RequestQueue;
import sigue.com.privada.App;

public class ApiClient implements GuestModel {

    public SharedPreferences prefs;
    /**
     * Holder of the shared event bus; deliver posts through its bus field.
     */
    public AppConfig bus = AppConfig.AppEventBus.instance;
    /**
     * Shared Volley queue, fetched from the service locator when the instance is created.
     */
    public RequestQueue queue = ServiceLocator.getInstance().requestQueue;

    /**
     * Decoder the constructor uses to fill each key field below.
     */
    public StringDecoder codec;
    /**
     * JSON field names used by the handlers: listKey names the reply's array, and idKey, nameKey,
     * dateKey and countKey name the fields of each item.
     */
    public String resultKey;
    public String listKey;
    public String idKey;
    public String nameKey;
    public String dateKey;
    public String countKey;
    public String tokenKey;
    public String userKey;
    public String pageKey;
    public String extraKey;

    public ApiClient() {
        // Each key is decoded once here, and the handlers read the stored strings afterwards
        // without decoding again.
        StringDecoder decoder = this.codec = new StringDecoder();
        resultKey = "";
        resultKey = decoder.decode("");
        listKey = "";
        listKey = this.codec.decode("");
        idKey = "";
        idKey = this.codec.decode("");
        nameKey = "";
        nameKey = this.codec.decode("");
        dateKey = "";
        dateKey = this.codec.decode("");
        countKey = "";
        countKey = this.codec.decode("");
        tokenKey = "";
        tokenKey = this.codec.decode("");
        userKey = "";
        userKey = this.codec.decode("");
        pageKey = "";
        pageKey = this.codec.decode("");
        StringDecoder codec = this.codec;
        App app = App.instance;
        extraKey = codec.decode("");
    }

    /**
     * Posts a result event. Kind 0 carries a message, 1 a list, 2 a request code,
     * 3 a target with a request code; other kinds carry nothing but the kind.
     */
    public final void deliver(int kind, String message, List<Resident> list, Resident target, int requestCode) {
        // A new event on each call, so fields for kinds not chosen keep their default values.
        ResultEvent event = new ResultEvent();
        event.kind = kind;
        if (kind == 0) {
            event.message = message;
        } else if (kind == 1) {
            event.list = list;
        } else if (kind == 2) {
            event.requestCode = requestCode;
        } else if (kind == 3) {
            event.target = target;
            event.requestCode = requestCode;
        }
        // Every kind is posted, including kinds that set no payload.
        bus.bus.post(event);
    }
}
