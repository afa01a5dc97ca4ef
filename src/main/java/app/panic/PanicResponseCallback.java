/*
 * Passes request results to the screen's presenter. A success response's boolean "data" field goes
 * to onPanicButtonState with status 1. A missing or unreadable field goes there with status 2 and
 * the stored fallback message. Failures arrive through onError, where mode picks between
 * onPanicButtonState and onPanicSent, each called with status 2.
 */
package app.panic;

import network.ErrorCallback;
import network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.compras.ScreenPresenter;

public final class PanicResponseCallback implements ResponseCallback, ErrorCallback {
    // Selects which presenter callback receives a failure
    public final int mode;
    public final PanicRequestModel owner;
    public final String message;

    public PanicResponseCallback(PanicRequestModel owner, String message, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onResponse(JSONObject response) {
        PanicRequestModel requestModel = this.owner;
        String errorMsg = this.message;
        Boolean data;
        // getBoolean throws JSONException when "data" is absent or cannot be read as a boolean,
        // which sends a malformed success response down the status-2 error path.
        try {
            data = response.getBoolean("data");
            requestModel.presenter.onPanicButtonState(data, 1, null);
        } catch (JSONException je) {
            requestModel.presenter.onPanicButtonState(null, 2, errorMsg);
        }

    }

    @Override
    public void onError(String errorMsg) {
        // Mode 1 reports to onPanicButtonState; any other mode, such as 0, reports to onPanicSent.
        // Both branches replace a null error message with the stored fallback.
        switch(this.mode) {
            case 1:
                PanicRequestModel model2 = this.owner;
                String message2 = this.message;
                ScreenPresenter presenter2 = model2.presenter;
                if (errorMsg == null) {
                    errorMsg = message2;
                }
                presenter2.onPanicButtonState(null, 2, errorMsg);
                break;
            default:
                PanicRequestModel model1 = this.owner;
                String message1 = this.message;
                ScreenPresenter presenter1 = model1.presenter;
                if (errorMsg == null) {
                    errorMsg = message1;
                }
                presenter1.onPanicSent(2, errorMsg);
                break;
        }
    }
}
