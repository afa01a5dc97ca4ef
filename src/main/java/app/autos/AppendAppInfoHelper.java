/*
 * Appends str, App's value prefix and the int code to sb, then returns the builder's entire
 * contents, including anything appended before the call.
 */
package app.autos;

import sigue.com.privada.App;

public final class AppendAppInfoHelper {
    public static String appendWithAppCode(StringBuilder sb, String str, int i) {
        sb.append(str);
        sb.append(App.getValuePrefix());
        sb.append(i);
        return sb.toString();
    }
}
