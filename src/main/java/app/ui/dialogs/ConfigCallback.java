/*
 * Results of the configuration requests, delivered by the repository's callback classes to the
 * listener, which ConfigPresenter implements to drive its view.
 */
package app.ui.dialogs;

import sigue.com.privada.api.models.Config;

public interface ConfigCallback {
    void showErrorCode(int errorCode);
    void onConfigLoaded(Config config, Boolean success, String mensaje);
    void onCodeChecked(boolean error);
    void showCodeError(int errorCode);
    void onConfigSaved(Boolean success, String mensaje);
    void showCodeStatus(int errorCode);
}
