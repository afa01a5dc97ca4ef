package app.login.handlers;

/**
 * The login screen as the login flow sees it.
 */
public interface LoginView {
}
