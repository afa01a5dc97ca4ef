/*
 * Parses one page of notifications from a JSON reply and passes the list, total count and page
 * number to the presenter's showNotifications. On failure it passes a message instead. Field names
 * come from the repository's decoded key strings, so the repository must be fully built first.
 * Every failure path reports a null list, with count and page set to 0.
 */
package app.notification;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.compras.ScreenPresenter;
import app.notification.models.Notificacion2;
import sigue.com.privada.App;

public final class ListResponseListener implements Response.Listener, Response.ErrorListener {

    public final NotificationRepositoryImpl repository;

    public ListResponseListener(NotificationRepositoryImpl repository, int i) {
        this.repository = repository;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A network error forwards Volley's own message, which may be null, and no items.
        String message = volleyError.getMessage();
        this.repository.presenter.showNotifications(null, 0, 0, false, message);
    }

    @Override
    public void onResponse(Object obj) {
        try {
            // The reply must already be a JSONObject, as JsonObjectRequest delivers.
            JSONObject json = (JSONObject) obj;
            if (json.getInt(App.statusKey()) == 1) {
                JSONArray items = json.getJSONArray(this.repository.itemsKey);
                ArrayList arrayList = new ArrayList();
                // A missing or mistyped field in any item throws JSONException and fails the whole
                // page, reported with the exception's message. Items already built are dropped.
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    int id = item.getInt(this.repository.idKey);
                    int type = item.getInt(this.repository.typeKey);
                    String title = item.getString(this.repository.titleKey);
                    String body = item.getString(this.repository.bodyKey);
                    String date = item.getString(this.repository.dateKey);
                    int image = item.getInt(this.repository.imageKey);
                    Notificacion2 notificacion = new Notificacion2();
                    notificacion.id = id;
                    notificacion.tipMensaje = type;
                    notificacion.titulo = title;
                    notificacion.mensaje = body;
                    // Keeps only the first 16 characters of the date. A shorter string throws
                    // StringIndexOutOfBoundsException, which this JSONException catch does not
                    // handle.
                    notificacion.fecha = date.substring(0, 16);
                    notificacion.imagen = image;
                    try {
                        // link is optional. A missing key makes getString throw, and the item
                        // keeps a null link, which hides the attachment view in the detail dialog.
                        notificacion.link = item.getString("link");
                    } catch (JSONException e) {
                        notificacion.link = null;
                    }
                    arrayList.add(notificacion);
                }
                // Count and page are read after the loop, so they are reported only once every
                // item has parsed.
                int count = json.getInt(this.repository.countKey);
                int page = json.getInt(this.repository.pageKey);
                ScreenPresenter notificationPresenter = this.repository.presenter;
                notificationPresenter.showNotifications(arrayList, count, page, true, null);
            } else {
                String str = json.getString(App.messageKey());
                ScreenPresenter notificationPresenter2 = this.repository.presenter;
                notificationPresenter2.showNotifications(null, 0, 0, false, str);
            }
        } catch (JSONException e) {
            String message = e.getMessage();
            ScreenPresenter notificationPresenter3 = this.repository.presenter;
            notificationPresenter3.showNotifications(null, 0, 0, false, message);
        }
    }
}
