package app.support;

import network.ErrorCallback;

import volley.VolleyCallbacks;

/**
 * Each instance serves the error and success callbacks of a request; both ignore what they get.
 */
public final class SwitchFunction implements ErrorCallback,
        VolleyCallbacks.SuccessCallback {

    public static final SwitchFunction FUNCTION_3   = new SwitchFunction(3);
    public static final SwitchFunction FUNCTION_4   = new SwitchFunction(4);
    public static final SwitchFunction FUNCTION_5   = new SwitchFunction(5);
    public static final SwitchFunction FUNCTION_6   = new SwitchFunction(6);

    // Tells the shared instances apart
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onSuccess(Object input) {
        String token = (String) input;
    }
}
