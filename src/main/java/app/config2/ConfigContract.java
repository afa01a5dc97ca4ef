package app.config2;

/**
 * The settings presenter as its repository sees it.
 */
public interface ConfigContract {
}
