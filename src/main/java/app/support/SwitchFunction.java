package app.support;

import eventstore.EventStore;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import versions.VersionComponent;

import callbacks.ErrorCallback;

import volley.VolleyCallbacks;

import sigue.com.privada.common.MyFirebaseMessagingService;

/**
 * Each instance serves several callback interfaces, and kind decides what apply() returns. Kind 2
 * maps an empty cursor to 0, and every other kind maps it to null.
 */
public final class SwitchFunction implements EventStore.Function, VersionComponent.Extractor, ErrorCallback,
        VolleyCallbacks.SuccessCallback {

    public static final SwitchFunction LONG_OR_NULL = new SwitchFunction(1);
    public static final SwitchFunction LONG_OR_ZERO = new SwitchFunction(2);
    public static final SwitchFunction FUNCTION_3   = new SwitchFunction(3);
    public static final SwitchFunction FUNCTION_4   = new SwitchFunction(4);
    public static final SwitchFunction FUNCTION_5   = new SwitchFunction(5);
    public static final SwitchFunction FUNCTION_6   = new SwitchFunction(6);

    // Selects which behaviour apply() performs
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 2: {
                Cursor c = (Cursor) input;
                encoding.Encoding query = EventStore.ENCODING;
                // Only column 0 of the first row is read. A missing row gives 0 instead of null,
                // so callers can use the result as a number directly.
                return c.moveToNext() ? Long.valueOf(c.getLong(0)) : 0L;
            }
            default: {
                Cursor c = (Cursor) input;
                encoding.Encoding query = EventStore.ENCODING;
                // Only column 0 of the first row is read. If the cursor has no rows, the result is
                // null.
                return c.moveToNext() ? Long.valueOf(c.getLong(0)) : null;
            }
        }
    }

    @Override
    public String deviceType(Object input) {
        Context context = (Context) input;
        int sdkInt = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        } else if (sdkInt >= 20
                && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        } else if (sdkInt >= 23
                && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        } else if (sdkInt >= 26
                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        } else {
            // None of the listed device types matched.
            return "";
        }
    }

    @Override
    public void onError(String str) {
        int messageCount = MyFirebaseMessagingService.messageCount;
    }

    @Override
    public void onSuccess(Object input) {
        String token = (String) input;
    }
}
