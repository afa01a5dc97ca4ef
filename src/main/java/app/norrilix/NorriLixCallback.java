/*
 * Turns replies to several different requests into presenter calls, choosing the handling by
 * responseType. onResponse reads the reply's "data" field and passes the parsed result with status
 * 1 and no message. When the expected JSON is missing, it calls the same presenter method with
 * nulls, status 2 and defaultMessage. onError matches its own set of type values (1, 3, 5, 7, 8
 * and a default), not the set onResponse matches (0, 2, 4 and a default). It uses defaultMessage
 * in place of a null error text.
 */
package app.norrilix;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorCallback;
import network.ResponseCallback;
import app.vecinos.models.NeighborsData;

public final class NorriLixCallback implements ResponseCallback, ErrorCallback
{
    /**
     * Fixed at construction; a value outside the listed cases takes the default branch in each
     * method.
     */
    public final int responseType;
    public final NorriLixRepository repository;
    public final String defaultMessage;

    public NorriLixCallback(final NorriLixRepository repository, final String defaultMessage, final int responseType) {
        this.responseType = responseType;
        switch (responseType) {
            default: {
                this.repository = repository;
                this.defaultMessage = defaultMessage;
            }
        }
    }

    @Override
    public void onResponse(final JSONObject response) {
        switch (this.responseType) {
            case 0: {
                final NorriLixRepository repository = this.repository;
                final String defaultMessage = this.defaultMessage;
                try {
                    // The object under "data" is parsed into NeighborsData with the repository's
                    // shared Gson, using the Type that the token supplies.
                    final Type type = new ViviendaTypeToken(repository).getType();
                    repository.presenter.showNeighborData((NeighborsData)repository.gson.fromJson(response.getJSONObject("data").toString(), type), 1, null);
                }
                catch (final JSONException e) {
                    repository.presenter.showNeighborData(null, 2, defaultMessage);
                }
                return;
            }
            case 2: {
                final NorriLixRepository repository2 = this.repository;
                final String defaultMessage2 = this.defaultMessage;
                try {
                    // Only the "codigo" string inside the "data" object is passed on; a missing
                    // object or key ends in the failure call below.
                    repository2.presenter.onRequestResult(response.getJSONObject("data").getString("codigo"), 1, null);
                }
                catch (final JSONException e2) {
                    repository2.presenter.onRequestResult(null, 2, defaultMessage2);
                }
                return;
            }
            case 4: {
                final NorriLixRepository repository3 = this.repository;
                final String defaultMessage3 = this.defaultMessage;
                try {
                    // "data" must be an array here; Gson parses its text into a List of strings,
                    // which is passed on as a raw List.
                    final JSONArray array = response.getJSONArray("data");
                    final Type type2 = new StringListTypeToken(repository3).getType();
                    repository3.presenter.showAddAddressDialog((List)new Gson().fromJson(array.toString(), type2), 1, null);
                }
                catch (final JSONException e3) {
                    repository3.presenter.showAddAddressDialog(null, 2, defaultMessage3);
                }
                return;
            }
            default: {
                final NorriLixRepository repository4 = this.repository;
                final String defaultMessage4 = this.defaultMessage;
                try {
                    // Expects
                    // {"data":{"codigo":…,"vivienda":{"idVivienda":int,"direccion":…,"fraccionamiento":{"idFraccionamiento":int,"nombre":…}}}}.
                    // Every value is read before confirmSolicitud runs, so the presenter gets
                    // either all five values or the all-null failure call, never a mix.
                    final JSONObject jsonObject = response.getJSONObject("data");
                    final JSONObject jsonObject2 = jsonObject.getJSONObject("vivienda");
                    final String string = jsonObject.getString("codigo");
                    repository4.presenter.confirmSolicitud(string, jsonObject2.getJSONObject("fraccionamiento").getInt("idFraccionamiento"), jsonObject2.getJSONObject("fraccionamiento").getString("nombre"), jsonObject2.getInt("idVivienda"), jsonObject2.getString("direccion"), 1, null);
                }
                catch (final JSONException e4) {
                    repository4.presenter.confirmSolicitud(null, null, null, null, null, 2, defaultMessage4);
                }
                return;
            }
        }
    }

    @Override
    public void onError(final String error) {
        switch (this.responseType) {
            case 1: {
                final NorriLixRepository repository = this.repository;
                final String defaultMessage = this.defaultMessage;
                // The null check lets an error that carries no text still show a message to the
                // user.
                repository.presenter.showNeighborData(null, 2, (error == null) ? defaultMessage : error);
                return;
            }
            case 3: {
                final NorriLixRepository repository2 = this.repository;
                final String defaultMessage2 = this.defaultMessage;
                repository2.presenter.onRequestResult(null, 2, (error == null) ? defaultMessage2 : error);
                return;
            }
            case 5: {
                final NorriLixRepository repository3 = this.repository;
                final String defaultMessage3 = this.defaultMessage;
                repository3.presenter.showAddAddressDialog(null, 2, (error == null) ? defaultMessage3 : error);
                return;
            }
            case 7: {
                final NorriLixRepository repository4 = this.repository;
                final String defaultMessage4 = this.defaultMessage;
                repository4.presenter.confirmSolicitud(null, null, null, null, null, 2, (error == null) ? defaultMessage4 : error);
                return;
            }
            // Type 8 and every unlisted type both report through onSolicitudSent with status 2.
            case 8: {
                final NorriLixRepository repository5 = this.repository;
                final String defaultMessage5 = this.defaultMessage;
                repository5.presenter.onSolicitudSent(2, (error == null) ? defaultMessage5 : error);
                return;
            }
            default: {
                final NorriLixRepository repository6 = this.repository;
                final String defaultMessage6 = this.defaultMessage;
                repository6.presenter.onSolicitudSent(2, (error == null) ? defaultMessage6 : error);
                return;
            }
        }
    }
}
