/*
 * Turns a cuotas response into a list for the presenter. The "data" array is serialized back to
 * text, parsed by the model's Moshi into List<Cuota>, and passed to showCuotas. Any failure,
 * whether from the error path or from parsing, shows the message given to the constructor.
 */
package finanzas;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.finanzas.cuotas.models.Cuota;

import network.ErrorCallback;
import network.ResponseCallback;

public final class CuotasResponseHandler implements ResponseCallback, ErrorCallback
{
    public final String message;
    public final CuotasModel model;
    
    @Override
    public void onError(final String s) {
        // The error text passed in is ignored; the stored message is shown instead.
        this.model.presenter.showErrorMessage(this.message);
    }
    
    @Override
    public void onResponse(final JSONObject obj) {
        final CuotasModel model = this.model;
        final String message = this.message;
        Objects.requireNonNull(model);
        try {
            final String string = obj.getJSONArray("data").toString();
            final ParameterizedType type = Types.newParameterizedType(List.class, Cuota.class);
            model.presenter.showCuotas((List)model.moshi.adapter(type).fromJson(string));
        }
        catch (JSONException | IOException | JsonDataException ex) {
            model.presenter.showErrorMessage(message);
        }
    }
    
    public CuotasResponseHandler(final CuotasModel model, final String message, final int n) {
        super();
        this.model = model;
        this.message = message;
    }
}
