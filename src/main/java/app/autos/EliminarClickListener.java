/*
 * onClick switches on kind, and each branch takes an API client from its presenter's model. Each
 * branch stores App preferences into that client's prefs field before reading the user and
 * password, so the client keeps that reference afterwards. Kinds 0 and 2 end the URL with one id
 * pair. Kind 1 first adds the parent event's residentNumber, then the guest's.
 */
package app.autos;

import android.content.DialogInterface;

import app.events.EventsFragment;
import app.events.GuestsFragment;
import app.model.Resident;
import app.model.ResidentFullName;
import app.network.ApiClient;
import app.network.ApiClientB;
import app.network.FormJsonRequestB;
import app.network.FormJsonRequestE;
import app.network.JsonStatusListener;
import app.network.ListResponseHandler;
import app.network.ListResponseHandlerB;
import app.request.EventDeleteRequest;
import app.request.ResponseHandler;
import app.residents.presenter.ResidentListPresenter;
import app.view.EventPresenter;
import app.view.GuestPresenter;
import models.ContratoModel;
import residente.ResidenteFragment;
import sigue.com.privada.App;

/**
 * "Yes" of the delete questions of the events, guests and residents lists (kind 0, 1, 2): locks
 * the screen and sends the delete of the row's item; the reply removes the row at position.
 */
public final class EliminarClickListener implements DialogInterface.OnClickListener {
    /**
     * kind is fixed by the constructor chosen. fragment and item are kept as Object and cast back
     * in onClick, so their types always match the branch that kind selects.
     */
    public final int kind;
    public final Object fragment;
    public final Object item;
    public final int position;

    public EliminarClickListener(EventsFragment fragment, Resident evento, int position) {
        this.kind = 0;
        this.fragment = fragment;
        this.item = evento;
        this.position = position;
    }

    public EliminarClickListener(GuestsFragment fragment, ResidentFullName invitado, int position) {
        this.kind = 1;
        this.fragment = fragment;
        this.item = invitado;
        this.position = position;
    }

    public EliminarClickListener(ResidenteFragment fragment, ContratoModel residente, int position) {
        this.kind = 2;
        this.fragment = fragment;
        this.item = residente;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // default covers kind 2, the only value the constructors set other than 0 and 1.
        switch (kind) {
            case 0: {
                EventsFragment events = (EventsFragment) fragment;
                events.disableInputs();
                events.showRefresh();
                ApiClient client = (ApiClient) ((EventPresenter) events.presenter).model;
                // The assignment both stores the preferences in client.prefs and reads the user. A
                // missing key yields null.
                String user = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
                String password = client.prefs.getString(App.getPasswordKey(), null);
                // The events URL starts from client.extraKey. pageKey and the credentials go to
                // AppendAppPairHelper.appendWithAppKeys, and then idKey, the key-value separator
                // and the event's residentNumber are added.
                StringBuilder builder = new StringBuilder(client.extraKey);
                AppendAppPairHelper.appendWithAppKeys(builder, client.pageKey, user, password);
                String url = builder.append(client.idKey).append(App.getKeyValueSeparator())
                        .append(((Resident) item).residentNumber).toString();
                // The request is only queued here. The method returns at once, and nothing in
                // onClick unlocks the screen.
                client.queue.add(new FormJsonRequestB(client, 1, url, new JsonStatusListener(client, position),
                        new ListResponseHandler(client, 1)));
                return;
            }
            case 1: {
                GuestsFragment guests = (GuestsFragment) fragment;
                guests.disableInputs();
                guests.showRefresh();
                ApiClientB client = (ApiClientB) ((GuestPresenter) guests.presenter).model;
                String user = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
                String password = client.prefs.getString(App.getPasswordKey(), null);
                StringBuilder builder = new StringBuilder(client.sessionKey);
                AppendAppPairHelper.appendWithAppKeys(builder, client.extraKey, user, password);
                // Guests need two pairs. For event 12 and guest 34 the tail reads pageKey,
                // separator, 12, param separator, idKey, separator, 34, with the event number
                // taken from guests.event.
                builder.append(client.pageKey).append(App.getKeyValueSeparator()).append(guests.event.residentNumber)
                        .append(App.getParamSeparator());
                String url = builder.append(client.idKey).append(App.getKeyValueSeparator())
                        .append(((ResidentFullName) item).residentNumber).toString();
                client.queue.add(new FormJsonRequestE(client, 1, url, new JsonStatusListener(client, position),
                        new ListResponseHandlerB(client, 1)));
                return;
            }
            default: {
                ResidenteFragment residents = (ResidenteFragment) fragment;
                residents.lockInput();
                residents.startRefreshing();
                // This branch uses app.request.ApiClient, a different class from the events
                // branch's ApiClient, and queues on its requestQueue field.
                app.request.ApiClient client = (app.request.ApiClient) ((ResidentListPresenter) residents.presenter).model;
                String user = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
                String password = client.prefs.getString(App.getPasswordKey(), null);
                // The residents URL starts from client.idValue and ends with idKey, the separator
                // and the ContratoModel id.
                StringBuilder builder = new StringBuilder(client.idValue);
                AppendAppPairHelper.appendWithAppKeys(builder, client.extraKey, user, password);
                String url = builder.append(client.idKey).append(App.getKeyValueSeparator())
                        .append(((ContratoModel) item).id).toString();
                client.requestQueue.add(new EventDeleteRequest(client, 1, url, new JsonStatusListener(client, position),
                        new ResponseHandler(client, 4)));
            }
        }
    }
}
