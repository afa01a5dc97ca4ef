package app.norrilix;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() is the List<String> Type used for the friend list.
 */
public class FriendListTypeToken extends TypeToken<List<String>> {
    public FriendListTypeToken(NorriLixRepository repository) {}
}
