package state;

import app.login.handlers.LoginView;

/**
 * Holds the login screen and its presenter.
 */
public class LoginState {
    public LoginView view;
    /**
     * Typed Object: callers cast it to the presenter they expect.
     */
    public Object presenter;
}
