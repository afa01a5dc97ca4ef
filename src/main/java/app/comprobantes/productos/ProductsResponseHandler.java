/*
 * Turns Volley and network-layer callbacks into calls on the repository's TaskDispatcher: submit
 * outcomes go to onSubmitResult and product-list outcomes go to showProductosCreateResult. The
 * mode argument is not stored, so every instance behaves the same.
 */
package app.comprobantes.productos;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sigue.com.privada.comprobantes.productos_nuevo.models.Producto;
import utils.DateUtilsKt;
import network.ErrorCallback;
import network.ResponseCallback;

public final class ProductsResponseHandler
    implements Response.Listener<NetworkResponse>, Response.ErrorListener, ResponseCallback, ErrorCallback
{

    public final ComprobanteProductosRepository owner;

    public ProductsResponseHandler(ComprobanteProductosRepository comprobanteproductosrepository, int mode)
    {
        owner = comprobanteproductosrepository;
    }

    @Override
    public void onError(String s)
    {
        // An error message from the network layer is reported as a failed product load with an
        // empty list.
        owner.owner.showProductosCreateResult(new ArrayList<>(), false, s);
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        ComprobanteProductosRepository comprobanteproductosrepository = owner;
        try
        {
            // The error body's "error" field is passed on; if it cannot be read, the failure is
            // reported with a null message.
            JSONObject jsonobject = DateUtilsKt.parseVolleyError(volleyerror);
            comprobanteproductosrepository.owner.onSubmitResult(false, jsonobject.getString("error"));
        }
        catch (JSONException jsonexception)
        {
            comprobanteproductosrepository.owner.onSubmitResult(false, null);
        }
    }

    @Override
    public void onResponse(NetworkResponse response)
    {
        ComprobanteProductosRepository comprobanteproductosrepository = owner;
        try
        {
            JSONObject jsonobject = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            // getJSONObject throws unless "data" is a JSON object, so a body without it is
            // reported as a failure even when exito is 1; "error" must be present too.
            jsonobject.getJSONObject("data");
            int i = jsonobject.getInt("exito");
            String s = jsonobject.getString("error");
            // Only exito equal to 1 counts as success; for example, exito 0 passes the server's
            // error text on.
            if (i == 1)
            {
                comprobanteproductosrepository.owner.onSubmitResult(true, null);
            } else
            {
                comprobanteproductosrepository.owner.onSubmitResult(false, s);
            }
        }
        catch (JSONException jsonexception)
        {
            comprobanteproductosrepository.owner.onSubmitResult(false, null);
        }
    }

    @Override
    public void onResponse(JSONObject jsonobject)
    {
        ComprobanteProductosRepository comprobanteproductosrepository = owner;
        try
        {
            String s = jsonobject.getJSONArray("data").toString();
            // The "data" array is serialised back to text and parsed by Moshi as List<Producto>.
            ParameterizedType type = Types.newParameterizedType(List.class, Producto.class);
            List list = (List) comprobanteproductosrepository.moshi.adapter(type).fromJson(s);
            comprobanteproductosrepository.owner.showProductosCreateResult(list, true, null);
        }
        catch (JSONException | IOException | JsonDataException exception)
        {
            // Any parse failure is reported as a failed load with an empty list and no message.
            exception.printStackTrace();
            comprobanteproductosrepository.owner.showProductosCreateResult(new ArrayList<>(), false, null);
        }
    }
}
