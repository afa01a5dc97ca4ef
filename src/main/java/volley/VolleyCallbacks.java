package volley;

/**
 * Success side of a request callback.
 */
public final class VolleyCallbacks {

    public interface SuccessCallback {
        /**
         * One method, so a lambda can implement it.
         */
        void onSuccess(Object input);
    }
}
