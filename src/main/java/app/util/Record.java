/*
 * A plain holder that pairs a text label with an integer count.
 */
package app.util;

public class Record {
    public int count;
    public String label;
}
