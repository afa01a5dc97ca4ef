/*
 * Appends one query parameter: key, App's key-value separator, the value as given, then App's
 * parameter separator, so callers must URL-encode the value first.
 */
package app.view;

import sigue.com.privada.App;

public final class QueryBuilder {

    public static void appendPair(StringBuilder query, String key, String value) {
        query.append(key);
        query.append(App.getKeyValueSeparator());
        query.append(value);
        query.append(App.getParamSeparator());
    }

}
