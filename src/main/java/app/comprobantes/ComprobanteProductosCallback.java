package app.comprobantes;

import org.json.JSONObject;

import app.comprobantes.productos.ComprobanteProductosRepository;
import network.ErrorCallback;
import network.ResponseCallback;

/** The reply to deleting a product receipt: any reply is a deletion, a failure keeps the receipt. */
public final class ComprobanteProductosCallback implements ResponseCallback, ErrorCallback {
    public final ComprobanteProductosRepository repository;

    /** kind 0 and 1 (success and failure listener) behave the same. */
    public ComprobanteProductosCallback(ComprobanteProductosRepository repository, int kind) {
        this.repository = repository;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Any response counts as a deletion; its body is not read.
        repository.owner.onDeleteResult(true, null);
    }

    @Override
    public void onError(String error) {
        // The error text is passed on and the receipt is kept.
        repository.owner.onDeleteResult(false, error);
    }
}
