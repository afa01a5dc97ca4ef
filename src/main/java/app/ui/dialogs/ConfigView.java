/*
 * Screen operations that ConfigPresenter calls: two loading styles, the message list or empty
 * state, load and error messages, and the outcome displays of the access-code change.
 */
package app.ui.dialogs;

import sigue.com.privada.api.models.Config;

public interface ConfigView {
    void setLoading(boolean loading);
    void showErrorMessage(int resourceId);
    void showLoadError(String errorMessage);
    void showMessageList(Config config);
    void showEmptyMessages(Config config);
    void showCodeDialogError(int errorCode);
    void showCodeStatusError(int errorCode);
    void showCodeChanged();
    void showCodeNotChanged();
    void showLoading();
    void hideLoading();
}
