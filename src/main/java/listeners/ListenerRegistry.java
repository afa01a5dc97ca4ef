package listeners;

/**
 * Holds the Listener type that ComprobantesTabConfig declares; no member of it is called.
 */
public final class ListenerRegistry {

    /**
     * An empty type. Adding a method here forces every implementer to provide it.
     */
    public interface Listener {
    }
}
