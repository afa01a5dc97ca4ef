package app.norrilix;

import java.util.List;

/**
 * Its b field is the List<String> Type used for the friend list.
 */
public class FriendListTypeToken extends m5.a_2<List<String>> {
    public FriendListTypeToken(NorriLixRepository repository) {}
}
