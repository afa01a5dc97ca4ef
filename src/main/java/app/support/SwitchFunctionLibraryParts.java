// Library internals that the decompiler merged into SwitchFunction.java and that no app code calls.
// Kept aside as they stood in the first commit (line numbers of that file); not in the build (README.md).

// line 3
import eventstore.EventStore;

// line 9
import versions.VersionComponent;

// line 21
public final class SwitchFunction implements EventStore.Function, VersionComponent.Extractor, ErrorCallback,

// lines 24-25
    public static final SwitchFunction LONG_OR_NULL = new SwitchFunction(1);
    /**
     * apply answers kind 2 with 0 when the cursor is empty. Any other kind, such as the 1 given to
     * LONG_OR_NULL, falls to the default branch and answers null.
     */
    public static final SwitchFunction LONG_OR_ZERO = new SwitchFunction(2);

// lines 38-77
    @Override
    public Object apply(Object input) {
        // The input must be a Cursor, or the cast throws ClassCastException. apply moves the
        // cursor forward one row and does not close it.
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

    /**
     * The input must be a Context. The checks run in this order and the first match wins, so a
     * device that reports both television and watch is "tv".
     */
    @Override
    public String deviceType(Object input) {
        Context context = (Context) input;
        // Below API 20, watch is never reported. The same holds for automotive below 23 and
        // embedded below 26, because the SDK test comes before the feature lookup.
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
