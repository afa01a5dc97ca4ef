/*
 * Retrofit calls for the singuardias access codes of a vivienda: listing active and historic
 * codes, creating and deleting one, and loading the proveedor, marca, modelo and color catalogs.
 * Each id fills a path segment, and every result is wrapped in ApiResponse or ApiResponseNoData.
 */
package app.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;

import sigue.com.privada.api.models.fenterix.Codigo;
import sigue.com.privada.api.models.fenterix.CodigoHistorial;
import sigue.com.privada.api.models.fenterix.Color;
import sigue.com.privada.api.models.fenterix.CrearCodigo;
import sigue.com.privada.api.models.fenterix.Marca;
import sigue.com.privada.api.models.fenterix.Modelo;
import sigue.com.privada.api.models.fenterix.NuevoCodigoResponse;
import sigue.com.privada.api.models.fenterix.Proveedor;
import sigue.com.privada.api.responses.ApiResponse;
import sigue.com.privada.api.responses.ApiResponseNoData;

public interface CodigoApi {

    @GET("fraccionamientos/{fraccId}/proveedores/peaton")
    Call<ApiResponse<List<Proveedor>>> getProveedoresPeaton(@Path("fraccId") int fraccId);

    @GET("fraccionamientos/{fraccId}/proveedores")
    Call<ApiResponse<List<Proveedor>>> getProveedores(@Path("fraccId") int fraccId);

    /**
     * Deletes by the code's own id alone, with no fraccionamiento or vivienda in the path.
     */
    @DELETE("viviendas/singuardias/codigo/id/{id}")
    Call<ApiResponseNoData> deleteCodigo(@Path("id") int id);

    /**
     * Models are fetched per marca id, one request for each selected marca.
     */
    @GET("catalogos/modelos/marca/{idMarca}")
    Call<ApiResponse<List<Modelo>>> getModelos(@Path("idMarca") int idMarca);

    /**
     * searchBy is placed in the path, where Retrofit percent-encodes characters such as spaces and
     * slashes before sending.
     */
    @GET("viviendas/singuardias/codigos/historicos/fracc/{fraccId}/viv/{vivId}/busq/{searchStr}")
    Call<ApiResponse<List<CodigoHistorial>>> getHistorialCodigos(@Path("fraccId") int fraccId, @Path("vivId") int vivId, @Path("searchStr") String searchBy);

    @GET("viviendas/singuardias/codigos/activos/fracc/{fraccId}/viv/{vivId}")
    Call<ApiResponse<List<Codigo>>> getCodigosActivos(@Path("fraccId") int fraccId, @Path("vivId") int vivId);

    /**
     * The only call here with a body: CrearCodigo is sent as the serialized request body, and the
     * reply carries a NuevoCodigoResponse inside ApiResponse.
     */
    @POST("viviendas/singuardias/codigo")
    Call<ApiResponse<NuevoCodigoResponse>> crearCodigo(@Body CrearCodigo codigo);

    @GET("catalogos/colores")
    Call<ApiResponse<List<Color>>> getColores();

    @GET("catalogos/marcas")
    Call<ApiResponse<List<Marca>>> getMarcas();
}
