/*
 * Appends str, then a pair of values in which each is wrapped in App's value prefix and suffix,
 * opened by the pair start and split by the pair separator; the result is left in sb for the
 * caller.
 */
package app.autos;

import sigue.com.privada.App;

public final class AppendAppPairHelper {
    public static void appendWithAppKeys(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(App.getPairStart());
        sb.append(App.getValuePrefix());
        sb.append(str2);
        sb.append(App.getValueSuffix());
        sb.append(App.getPairSeparator());
        sb.append(App.getValuePrefix());
        sb.append(str3);
        sb.append(App.getValueSuffix());
    }
}
