/*
 * Compiles regex with the given Pattern flags on each call and reports whether the whole input
 * matches. For example, "\\d{4}" matches "1234" but not "12345".
 */
package app.config2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtils {
    public static boolean matchesRegex(String regex, int flags, String input) {
        Pattern pattern = Pattern.compile(regex, flags);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
}
