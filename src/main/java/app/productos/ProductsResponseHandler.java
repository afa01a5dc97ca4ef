/*
 * Turns network callbacks into presenter calls. Errors and parse failures both report an empty
 * list with a false flag, while a good response reports the parsed ComprobanteProductos list with
 * true.
 */
package app.productos;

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

import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;

public final class ProductsResponseHandler implements ResponseCallback, ErrorCallback {
    public final ProductsModel model;

    public ProductsResponseHandler(ProductsModel productsModel, int i) {
        this.model = productsModel;
    }

    @Override // network.ErrorCallback
    public void onError(String str) {
        // Only this path forwards a message; parse failures below pass null instead.
        this.model.presenter.showComprobantesProductos(new ArrayList(), false, str);
    }

    @Override // network.ResponseCallback
    public void onResponse(JSONObject jSONObject) {
        ProductsModel productsModel = this.model;
        try {
            // Throws JSONException when "data" is missing or is not an array, and control then
            // goes to the catch.
            String jSONArray2 = jSONObject.getJSONArray("data").toString();
            ParameterizedType type = Types.newParameterizedType(List.class, ComprobanteProductos.class);
            // The array is turned back into text so that Moshi can parse it into a List of
            // ComprobanteProductos.
            List<ComprobanteProductos> list = (List) productsModel.moshi.adapter(type).fromJson(jSONArray2);
            productsModel.presenter.showComprobantesProductos(list, true, null);
        } catch (JSONException | IOException | JsonDataException unused) {
            productsModel.presenter.showComprobantesProductos(new ArrayList(), false, null);
        }
    }
}
