package app.listeners;

/** Host of the events list rows. */
public interface EventsListener {
}
