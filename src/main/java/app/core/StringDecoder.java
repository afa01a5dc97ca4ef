package app.core;

/**
 * Stands where the app reads its hidden strings: it decodes nothing and returns what it is given.
 */
public class StringDecoder {

    public String decode(String s) {
        // Returns its input unchanged, so null and empty strings pass through.
        return s;
    }

}
