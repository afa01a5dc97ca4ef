/*
 * Turns a purchases response into a list for the screen: onResponse reads the "data" array, maps
 * it to Compra objects with the holder's Moshi instance and passes them to showPurchases, while
 * any parse failure or transport error ends in showErrorDialog.
 */
package app.compras;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import network.ErrorCallback;
import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.finanzas.compras.models.Compra;

public final class ComprasCallback implements ResponseCallback, ErrorCallback {

    public final ComprasPresenterHolder presenter;
    public final String defaultMessage;

    public ComprasCallback(ComprasPresenterHolder presenter, String defaultMessage, int kind) {
        this.presenter = presenter;
        this.defaultMessage = defaultMessage;
    }

    @Override
    public void onResponse(JSONObject response) {
        ComprasPresenterHolder presenter = this.presenter;
        String errorMessage = this.defaultMessage;
        try {
            String params = response.getJSONArray("data").toString();
            ParameterizedType type = Types.newParameterizedType(List.class, Compra.class);
            // A missing or non-array "data" key throws JSONException, and an element Moshi cannot
            // map throws JsonDataException or IOException; all three show the default message.
            final List<Compra> purchases = (List<Compra>) presenter.moshi.adapter(type).fromJson(params);
            presenter.fragment.showPurchases(purchases);
        } catch (JSONException | IOException | JsonDataException e) {
            presenter.fragment.showErrorDialog(errorMessage);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // An error that arrives without a message falls back to the text given at construction.
        errorMessage = errorMessage == null ?
                defaultMessage : errorMessage;
        presenter.fragment.showErrorDialog(errorMessage);
    }
}
