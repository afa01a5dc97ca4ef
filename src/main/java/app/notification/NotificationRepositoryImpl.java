/*
 * Holds what notification requests need: the presenter that receives results, the shared Volley
 * queue, and field names and a base URL, each produced by StringDecoder in the constructor.
 * ListResponseListener reads the item keys to parse replies. NotificationsFragment reads authKey,
 * idKey and baseUrl to build delete URLs. preferences starts null and is filled through setPrefs
 * or by direct assignment, as NotificationsFragment does.
 */
package app.notification;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;

import app.compras.ScreenPresenter;
import network.ServiceLocator;
import app.core.StringDecoder;

import sigue.com.privada.App;

public class NotificationRepositoryImpl implements NotificationRepository {

    public SharedPreferences preferences;
    /**
     * Receives every result callback from the listeners that hold this repository.
     */
    public ScreenPresenter presenter;
    public RequestQueue requestQueue;
    public StringDecoder decoder;
    public String dataKey;
    public String itemsKey;
    public String idKey;
    public String typeKey;
    public String titleKey;
    public String bodyKey;
    public String dateKey;
    public String authKey;
    public String tokenKey;
    public String messageKey;
    public String senderKey;
    public String typeCodeKey;
    public String countKey;
    public String pageKey;
    public String imageKey;
    public String detailKey;
    public String baseUrl;

    /** The preferences, as app.clicks.ActionClickListener reads them (repository.prefs). */
    public SharedPreferences getPrefs() {
        return preferences;
    }

    public void setPrefs(SharedPreferences prefs) {
        this.preferences = prefs;
    }

    public NotificationRepositoryImpl(int i, ScreenPresenter presenter) {
        this.presenter = presenter;
        // The queue comes from the ServiceLocator singleton, so every request shares one queue.
        this.requestQueue = ServiceLocator.getInstance().requestQueue;
        StringDecoder stringDecoder = new StringDecoder();
        this.decoder = stringDecoder;
        this.dataKey = "";
        this.dataKey = stringDecoder.decode("");
        this.itemsKey = "";
        this.itemsKey = this.decoder.decode("");
        this.idKey = "";
        this.idKey = this.decoder.decode("");
        this.typeKey = "";
        this.typeKey = this.decoder.decode("");
        this.titleKey = "";
        this.titleKey = this.decoder.decode("");
        this.bodyKey = "";
        this.bodyKey = this.decoder.decode("");
        this.dateKey = "";
        this.dateKey = this.decoder.decode("");
        this.authKey = "";
        this.authKey = this.decoder.decode("");
        this.tokenKey = "";
        this.tokenKey = this.decoder.decode("");
        this.messageKey = "";
        this.messageKey = this.decoder.decode("");
        this.senderKey = "";
        this.senderKey = this.decoder.decode("");
        // The list keys depend on the notification type
        if (i == 1) {
            this.typeCodeKey = "";
            this.countKey = "";
            this.pageKey = "";
        } else {
            this.typeCodeKey = "";
            this.countKey = "";
            this.pageKey = "";
        }
        // The three type-dependent keys are decoded after the branch, so both branches share one
        // decoding step.
        this.typeCodeKey = this.decoder.decode(this.typeCodeKey);
        this.countKey = this.decoder.decode(this.countKey);
        this.pageKey = this.decoder.decode(this.pageKey);
        this.imageKey = "";
        this.imageKey = this.decoder.decode("");
        this.detailKey = "";
        this.detailKey = this.decoder.decode("");
        StringDecoder stringDecoder2 = this.decoder;
        App app = App.instance;
        // baseUrl is the prefix to which NotificationsFragment appends the auth and id parameters.
        this.baseUrl = stringDecoder2.decode("");
    }
}
