package app.events;

/** The events list screen, as its presenter knows it. */
public interface BaseView {
}
