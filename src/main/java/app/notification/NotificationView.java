package app.notification;

/** The notifications screen, as ScreenPresenter sees it. */
public interface NotificationView {
}
