/*
 * Combines a raw GET to any address, a server health check, a date-time lookup for a
 * fraccionamiento, and the device check-in POST, whose ReqCheckIn body is serialized by the
 * Retrofit converter.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import sigue.com.privada.api.models.FechaHora;
import sigue.com.privada.api.requests.ReqCheckIn;
import sigue.com.privada.api.responses.ApiResponse;
import sigue.com.privada.api.responses.ApiResponseNoData;

public interface CheckInApi {
    @GET
    Call<Void> fetchUrl(@Url String url);

    @GET("tools/check")
    Call<ApiResponseNoData> checkServer();

    @GET("fraccionamientos/{fraccId}/fechahora")
    Call<ApiResponse<FechaHora>> getFechaHora(
        @Path("fraccId") int fraccId
    );

    @POST("usuarios/device/checkin")
    Call<ApiResponseNoData> checkIn(@Body ReqCheckIn reqCheckIn);
}
