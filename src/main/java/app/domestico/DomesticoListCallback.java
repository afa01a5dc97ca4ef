package app.domestico;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

import java.util.ArrayList;

import sigue.com.privada.api.responses.old_api.OldApiServiciosDomesticosResponse;

/**
 * Receives the list of services from the old API and hands it to the dispatcher.
 */
public class DomesticoListCallback implements ApiCallback<OldApiServiciosDomesticosResponse> {
    public final EventoFormFragment presenter;

    public DomesticoListCallback(EventoFormFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiCall<OldApiServiciosDomesticosResponse> call, 
    Throwable error) {
        // On a network failure an empty list is shown with the error text, so the old rows are
        // cleared.
        this.presenter.dispatcher.showServicios(new ArrayList<>(), false, error.getMessage());
    }

    @Override
    public void onResponse(ApiCall<OldApiServiciosDomesticosResponse> call, 
    ApiResponse<OldApiServiciosDomesticosResponse> response) {
        // An unsuccessful code or an empty body counts as a failure but gives no message.
        if (!response.isSuccessful() || response.body == null) {
            this.presenter.dispatcher.showServicios(new ArrayList<>(), false, null);
        } else {
            //agregar a la vista
            this.presenter.dispatcher.showServicios(((OldApiServiciosDomesticosResponse) response.body).getDatosServicioDomesticoList()
            , true, null);
        }
    }
}
