package network;

/** Receives the failure of a request built by MultipartRequestFactory: the server's "error" text, or null. */
public interface ErrorCallback {

    /**
     * error is null when the reply carries no "error" text, so implementations must accept null.
     */
    void onError(String error);

}
