package app.config2;

import java.util.ArrayList;

public class ArrayListTypeToken extends m5.a_2<ArrayList<db.Entry>> {

    public ArrayListTypeToken(ConfigRepository instance) {
    }
}
