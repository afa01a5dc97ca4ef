package app.domestico;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;

import sigue.com.privada.api.responses.old_api.OldApiExitoMsgResponse;

/**
 * Reports the result of saving a new service.
 */
public class DomesticoSaveCallback implements ApiCallback<OldApiExitoMsgResponse> {
    public final EventoFormFragment presenter;
    public DomesticoSaveCallback(EventoFormFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiCall<OldApiExitoMsgResponse> call, 
    Throwable error) {
        // A network failure passes the exception message on.
        this.presenter.dispatcher.onServicioSaved(false, error.getMessage());
    }

    @Override
    public void onResponse(ApiCall<OldApiExitoMsgResponse> call, 
    ApiResponse<OldApiExitoMsgResponse> response) {
        // Only the HTTP status decides success; the body is never read.
        this.presenter.dispatcher.onServicioSaved(response.isSuccessful(), null);
    }
}
