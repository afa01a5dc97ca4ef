package app.config2;

/**
 * The settings screen as its presenter sees it.
 */
public interface ConfigView {
}
