/*
 * Routes the results of ralnotec requests to the TaskDispatcher held by the presenter holder,
 * using kind to tell which request it answers. On success, kind 0 reports a status check, kind 2 a
 * mensualidad list and any other kind a delete. On failure, kind 1 reports the status check, kind
 * 3 the list and any other kind the delete, each as failed.
 */
package app.ralnotec;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import network.ErrorCallback;
import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad;

public final class RalnotecCallback implements ResponseCallback, ErrorCallback {

    public final RalnotecPresenterHolder presenter;
    public final int kind;

    public RalnotecCallback(RalnotecPresenterHolder presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 0:
                RalnotecPresenterHolder presenter = this.presenter;
                try {
                    JSONObject data = response.getJSONObject("data");
                    // A flag is true only when its value is exactly 1; e.g.
                    // {"sistemaFinanzas":1,"viviendaMorosa":0} yields onStatusChecked(true, true,
                    // false), while a missing key falls to the catch.
                    final boolean sistemaFinanzas = data.getInt("sistemaFinanzas") == 1;
                    final boolean viviendaMorosa = data.getInt("viviendaMorosa") == 1;

                    presenter.view.onStatusChecked(true, sistemaFinanzas, viviendaMorosa);
                } catch (JSONException e) {
                    presenter.view.onStatusChecked(false, false, false);
                }
                break;
            case 2:
                RalnotecPresenterHolder presenter2 = this.presenter;
                try {
                    String params = response.getJSONArray("data").toString();
                    ParameterizedType type = Types.newParameterizedType(List.class, Mensualidad.class);
                    // A parse failure reports an empty list with hasRalnotec false and no message,
                    // unlike onError, which passes the error text.
                    final List<Mensualidad> ralnotecList = (List<Mensualidad>) presenter2.moshi.adapter(type).fromJson(params);
                    final boolean hasRalnotec = true;

                    presenter2.view.showRalnotec(ralnotecList, hasRalnotec, null);
                } catch (JSONException | IOException | JsonDataException e) {
                    presenter2.view.showRalnotec(new ArrayList<>(), false, null);
                }
                break;
            default:
                // No body is read here; reaching onResponse counts as a successful delete.
                this.presenter.view.onDeleteResult(true, null);
                break;
        }
    }

    @Override
    public void onError(String errorMessage) {
        switch (kind) {
            case 1:
                this.presenter.view.onStatusChecked(false, false, false);
                break;
            case 3:
                this.presenter.view.showRalnotec(new ArrayList<>(), false, errorMessage);
                break;
            default:
                this.presenter.view.onDeleteResult(false, errorMessage);
                break;
        }
    }
}
