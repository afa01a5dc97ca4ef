package app.norrilix;

import java.util.List;

/**
 * Its b field is the Type Gson uses to parse a string list.
 */
public class StringListTypeToken extends m5.a_2<List<String>> {
    public StringListTypeToken(NorriLixRepository repository) {}
}
