/*
 * Subclassing TypeToken keeps the ArrayList<db.Account> element type available to Gson at runtime.
 */
package app.config2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayListTypeToken extends TypeToken<ArrayList<db.Account>> {

    public ArrayListTypeToken(ConfigRepository instance) {
    }
}
