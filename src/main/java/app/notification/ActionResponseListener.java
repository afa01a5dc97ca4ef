/*
 * Volley listener that turns the server's reply for one notification row into a presenter
 * callback, with the mode choosing which callback. The class serves as both the success and the
 * error listener. A request built with mode 0 for success and mode 1 for errors therefore routes
 * both outcomes to onNotificationDeleted, as NotificationsFragment does. Replies are strings
 * parsed as JSON, and the status field must equal 1 for success.
 */
package app.notification;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.compras.ScreenPresenter;
import sigue.com.privada.App;

public final class ActionResponseListener implements Response.Listener, Response.ErrorListener {

    /**
     * In onErrorResponse, mode 1 picks onNotificationDeleted. In onResponse, mode 0 does. Every
     * other value falls through to onItemStatusChanged.
     */
    public final int mode;
    public final NotificationRepositoryImpl repository;
    public final int position;

    public ActionResponseListener(NotificationRepositoryImpl repository, int position, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.position = position;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Volley errors carry no server message here, so both branches pass null.
        switch (this.mode) {
            case 1: {
                NotificationRepositoryImpl notificationRepository = this.repository;
                int i = this.position;
                notificationRepository.presenter.onNotificationDeleted(i, false, null);
                return;
            }
            default: {
                NotificationRepositoryImpl notificationRepository = this.repository;
                int i = this.position;
                notificationRepository.presenter.onItemStatusChanged(i, false, null);
                return;
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        switch (this.mode) {
            case 0:
                try {
                    // The reply must be a String, as StringRequest delivers. A body that is not
                    // JSON throws JSONException and lands in the catch, which reports failure with
                    // a null message.
                    JSONObject jsonObject = new JSONObject((String) obj);
                    // A status other than 1 reads the message field. If that field is missing,
                    // getString throws and the catch reports failure with null instead.
                    if (jsonObject.getInt(App.statusKey()) == 1) {
                        this.repository.presenter.onNotificationDeleted(this.position, true, null);
                    } else {
                        String message = jsonObject.getString(App.messageKey());
                        ScreenPresenter notificationPresenter = this.repository.presenter;
                        int i = this.position;
                        notificationPresenter.onNotificationDeleted(i, false, message);
                    }
                    return;
                } catch (JSONException e) {
                    this.repository.presenter.onNotificationDeleted(this.position, false, null);
                    return;
                }
            default:
                try {
                    // Same parsing as mode 0, but the result goes to onItemStatusChanged.
                    JSONObject jsonObject = new JSONObject((String) obj);
                    if (jsonObject.getInt(App.statusKey()) == 1) {
                        this.repository.presenter.onItemStatusChanged(this.position, true, null);
                    } else {
                        String message = jsonObject.getString(App.messageKey());
                        ScreenPresenter notificationPresenter = this.repository.presenter;
                        int i = this.position;
                        notificationPresenter.onItemStatusChanged(i, false, message);
                    }
                    return;
                } catch (JSONException e) {
                    this.repository.presenter.onItemStatusChanged(this.position, false, null);
                    return;
                }
        }
    }
}
