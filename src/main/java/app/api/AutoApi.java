/*
 * Declares the legacy endpoints for a home's vehicles, domestic staff and notification reads as a
 * Retrofit interface. Every method sends the user id and password as URL query parameters, along
 * with all its other arguments, and returns a Call that sends nothing until it is executed or
 * enqueued. Write operations answer with OldApiExitoMsgResponse, while the two list reads parse
 * into their own response types. Modify and delete calls take the integer id of an existing
 * record.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import sigue.com.privada.api.models.Auto;
import sigue.com.privada.api.models.ServicioDomestico;
import sigue.com.privada.api.responses.old_api.OldApiAutosResponse;
import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;
import sigue.com.privada.api.responses.old_api.OldApiServiciosDomesticosResponse;

public interface AutoApi {

    /**
     * Unlike agregarAuto, this also sends the record id, pin and tarjeta. The Auto.Status enum
     * becomes a query string through Retrofit's string conversion, which is toString() unless a
     * converter factory supplies one.
     */
    @POST("ws_modificar_autos_hogarV2")
    Call<OldApiExitoMsgResponse> modificarAuto(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contrasena,
            @Query("id_auto") int idAuto,
            @Query("marca") String marca,
            @Query("modelo") String modelo,
            @Query("ano") int ano,
            @Query("color") String color,
            @Query("origen") String origen,
            @Query("placa") String placa,
            @Query("status") Auto.Status status,
            @Query("pin") String pin,
            @Query("tarjeta") String tarjeta
    );

    @POST("ws_eliminar_servicio_domestico")
    Call<OldApiExitoMsgResponse> eliminarServicioDomestico(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contrasena,
            @Query("id_serviciodom") int idServicioDom
    );

    @POST("ws_leer_notif")
    Call<OldApiExitoMsgResponse> leerNotificacion(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contrasena,
            @Query("id_notif") int idNotif
    );

    /**
     * Needs only the credential pair. Because this is a GET, the password travels in the request
     * URL, as it does in every other method here.
     */
    @GET("ws_mostrar_autos_hogarV2")
    Call<OldApiAutosResponse> getAutos(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contrasena
    );

    @POST("ws_agregar_autos_hogar")
    Call<OldApiExitoMsgResponse> agregarAuto(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contrasena,
            @Query("marca") String marca,
            @Query("modelo") String modelo,
            @Query("ano") int ano,
            @Query("color") String color,
            @Query("origen") String origen,
            @Query("placa") String placa,
            @Query("status") Auto.Status status
    );
    /**
     * The Java parameter is named contraseña, but the server receives the query key "contrasena".
     */
    @POST("ws_eliminar_autos_hogar")
    Call<OldApiExitoMsgResponse> eliminarAuto(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contraseña,
            @Query("id_auto") int idAuto
    );

    /**
     * Sends nombre, paterno and materno only. No status is sent on creation, unlike
     * modificarServicioDomestico, which also takes the record id.
     */
    @POST("ws_agregar_servicio_domestico")
    Call<OldApiExitoMsgResponse> agregarServicioDomestico(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contraseña,
            @Query("nombre") String nombre,
            @Query("paterno") String apPaterno,
            @Query("materno") String apMaterno
    );

    @GET("ws_mostrar_servicio_domestico")
    Call<OldApiServiciosDomesticosResponse> getServiciosDomesticos(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contrasena
    );

    /**
     * Sends every editable field together with the status enum, so callers must pass current
     * values for the fields they are not changing.
     */
    @POST("ws_modificar_servicio_domestico")
    Call<OldApiExitoMsgResponse> modificarServicioDomestico(
            @Query("id_usuario") String idUsuario,
            @Query("contrasena") String contrasena,
            @Query("id_serviciodom") int idServicioDom,
            @Query("nombre") String nombre,
            @Query("paterno") String apPaterno,
            @Query("materno") String apMaterno,
            @Query("status") ServicioDomestico.Status status
    );
}
