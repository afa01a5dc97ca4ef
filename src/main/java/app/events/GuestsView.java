package app.events;

/** The guests screen of one event, as its presenters know it. */
public interface GuestsView {
}
