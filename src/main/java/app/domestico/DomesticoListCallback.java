/*
 * Retrofit callback for the domestic service list request. Each outcome becomes one call to the
 * repository dispatcher's showServicios, with a list, a success flag and an optional message.
 */
package app.domestico;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import sigue.com.privada.api.responses.old_api.OldApiServiciosDomesticosResponse;

public class DomesticoListCallback implements Callback<OldApiServiciosDomesticosResponse> {
    public final DomesticoRepository presenter;

    public DomesticoListCallback(DomesticoRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<OldApiServiciosDomesticosResponse> call, 
    Throwable error) {
        // A transport failure gives an empty list, false and the exception's message.
        this.presenter.dispatcher.showServicios(new ArrayList<>(), false, error.getMessage());
    }

    @Override
    public void onResponse(Call<OldApiServiciosDomesticosResponse> call, 
    Response<OldApiServiciosDomesticosResponse> response) {
        // An error status or a null body gives an empty list, false and no message.
        if (!response.isSuccessful() || response.body() == null) {
            this.presenter.dispatcher.showServicios(new ArrayList<>(), false, null);
        } else {
            //agregar a la vista
            this.presenter.dispatcher.showServicios(((OldApiServiciosDomesticosResponse) response.body()).getDatosServicioDomesticoList()
            , true, null);
        }
    }
}
