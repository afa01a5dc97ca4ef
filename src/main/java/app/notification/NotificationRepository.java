package app.notification;

/** The notifications data source. */
public interface NotificationRepository {
}
