package app.ui.dialogs;

import sigue.com.privada.api.responses.CustomResourceNoData;

/**
 * Callback that ignores both outcomes, for calls whose result does not matter.
 */
public final class EmptyNoDataCallback implements CustomResourceNoData {
    @Override
    public void onSuccess(boolean ignored) {}

    @Override
    public void onError(String error) {}
}
