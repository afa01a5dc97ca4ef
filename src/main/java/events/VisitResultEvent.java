package events;

/** Outcome of an add-visit request, posted on the app's EventBus: status 1 success, 0 failure. */
public class VisitResultEvent {
    /**
     * Compared as an int: 1 means success and 0 failure.
     */
    public int status;
    public String message;
}
