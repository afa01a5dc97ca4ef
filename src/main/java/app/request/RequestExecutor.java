package app.request;

/** Sender of the residents screen requests. */
public interface RequestExecutor {
}
