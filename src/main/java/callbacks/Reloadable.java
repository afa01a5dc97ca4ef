package callbacks;

/** A screen that reloads its list. */
public interface Reloadable {
}
