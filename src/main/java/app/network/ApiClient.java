package app.network;

import android.content.SharedPreferences;

import java.util.List;

import core.AppConfig;
import core.ServiceLocator;
import core.StringDecoder;
import event.ResultEvent;
import app.model.Resident;
import q1.n_2;
import sigue.com.privada.App;

public class ApiClient implements GuestModel {

    public SharedPreferences prefs;
    public AppConfig bus = AppConfig.Holder.INSTANCE;
    public n_2 queue = ServiceLocator.instance().queue;

    public StringDecoder codec;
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
        bus.eventBus.post(event);
    }
}
