package screens;

/**
 * The screen ComprobantesTabConfig kind 11 is built for; no member of it is called.
 */
public interface Screen {
}
