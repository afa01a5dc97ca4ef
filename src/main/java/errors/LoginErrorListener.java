package errors;

import network.ErrorCallback;

import presenter.LoginPresenter;

/**
 * Shows a failed login; without an error text from the server the fallback message is shown.
 */
public final class LoginErrorListener implements ErrorCallback {
    public final LoginPresenter presenter;
    public final String fallbackMessage;

    public LoginErrorListener(LoginPresenter presenter, String fallbackMessage) {
        this.presenter = presenter;
        this.fallbackMessage = fallbackMessage;
    }

    /**
     * Only a null message falls back to fallbackMessage; an empty string is shown as it is. The
     * first argument is always 0.
     */
    @Override
    public final void onError(String message) {
        presenter.showError(0, message == null ? fallbackMessage : message);
    }
}
