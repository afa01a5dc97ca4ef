/*
 * Turns server replies into presenter calls on the owning ComprobantesApiClient. Month-list
 * replies go to showRalnotecCreateResult and submit replies to onSubmitResult, each with a success
 * flag and an optional message. JSON and Moshi errors caught here are reported as a failure with a
 * null message instead of being thrown.
 */
package comprobantes.actions;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import utils.DateUtilsKt;
import network.ErrorCallback;
import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import sigue.com.privada.comprobantes.mensualidades_nuevo.models.Mes;

/**
 * Callbacks for loading available months (onResponse(JSONObject), onError) and for submitting a receipt
 * (onResponse, onErrorResponse). The kind argument is ignored.
 */
public final class MensualidadCallbacks implements ResponseCallback, ErrorCallback, Response.Listener, Response.ErrorListener {
    public final ComprobantesApiClient owner;

    public MensualidadCallbacks(ComprobantesApiClient owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        // Passes an empty list rather than null, together with the error message.
        this.owner.presenter.showRalnotecCreateResult(new ArrayList(), false, message);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ComprobantesApiClient owner = this.owner;
        Objects.requireNonNull(owner);
        try {
            // If the error body has no "error" field, getString throws JSONException and the
            // failure is reported with no message.
            JSONObject errorJsonObject = DateUtilsKt.parseVolleyError(error);
            owner.presenter.onSubmitResult(false, errorJsonObject.getString("error"));
        } catch (JSONException e) {
            owner.presenter.onSubmitResult(false, null);
        }
    }

    @Override
    public void onResponse(Object obj) {
        ComprobantesApiClient owner = this.owner;
        NetworkResponse response = (NetworkResponse) obj;
        Objects.requireNonNull(owner);
        try {
            // The body is decoded as UTF-8. Success needs "exito" equal to 1, and any other value
            // is a failure carrying "error". Because "data" and "error" are read with throwing
            // getters, a reply missing either key is reported as a failure even when exito is 1.
            JSONObject jsonObject = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            JSONObject data = jsonObject.getJSONObject("data");
            int success = jsonObject.getInt("exito");
            String error = jsonObject.getString("error");
            if (success == 1) {
                owner.presenter.onSubmitResult(true, null);
            } else {
                owner.presenter.onSubmitResult(false, error);
            }
        } catch (JSONException e) {
            owner.presenter.onSubmitResult(false, null);
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        String json;
        ComprobantesApiClient owner = this.owner;
        Objects.requireNonNull(owner);
        try {
            // The "data" array is serialized back to text so Moshi can parse it.
            json = jsonObject.getJSONArray("data").toString();
            // Moshi needs a ParameterizedType for List<Mes> because the element type is erased at
            // runtime. JsonDataException covers values of the wrong type.
            ParameterizedType type = Types.newParameterizedType(List.class, Mes.class);
            List<Mes> meses = (List) owner.moshi.adapter(type).fromJson(json);
            owner.presenter.showRalnotecCreateResult(meses, true, null);
        } catch (JSONException | IOException | JsonDataException e) {
            e.printStackTrace();
            owner.presenter.showRalnotecCreateResult(new ArrayList(), false, null);
        }
    }
}
