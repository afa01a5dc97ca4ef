package app.listeners;

/** Host of the guests list rows. */
public interface GuestsListener {
}
