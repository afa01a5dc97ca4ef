/*
 * Retrofit calls for the user's account: fetch a Config by user name, PUT its Usuario part back,
 * and check whether a numeric QR access code is active for a fraccionamiento and vivienda.
 * ConfigRepository builds these same three paths by hand for Volley.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import sigue.com.privada.api.models.CodigoExiste;
import sigue.com.privada.api.models.Config;
import sigue.com.privada.api.responses.ApiResponse;
import sigue.com.privada.api.responses.ApiResponseNoData;

public interface UsuarioApi {
    @PUT("usuarios")
    Call<ApiResponseNoData> updateUsuario(@Body Config.Usuario model);

    @GET("viviendas/codigo/qr/verifica/activo/{codigo}/fracc/{idFracc}/viv/{idVivienda}")
    Call<ApiResponse<CodigoExiste>> verificarCodigoQr(@Path("codigo") int codigo, @Path("idFracc") int idFracc, @Path("idVivienda") int idVivienda);

    @GET("usuarios/v2/{usuario}")
    Call<ApiResponse<Config>> getUsuario(
        @Path("usuario") String usuario
    );
}
