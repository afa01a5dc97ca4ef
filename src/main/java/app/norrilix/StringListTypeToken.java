package app.norrilix;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() is the Type Gson uses to parse a string list.
 */
public class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken(NorriLixRepository repository) {}
}
