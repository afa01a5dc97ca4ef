/*
 * Holds a key and a label, and its string form is the label, so a list that calls toString shows
 * the label.
 */
package pair;

public class LabeledPair {
    public String key;
    public String label;

    /**
     * The no-argument form starts both fields as empty strings, not null.
     */
    public LabeledPair() {
        key = "";
        label = "";
    }

    public LabeledPair(final String key, final String label) {
        this.key = key;
        this.label = label;
    }

    // Matches a Pair that has the same key and label
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof Pair) {
            final Pair temp = (Pair) obj;
            if (temp.label.equals(this.label)
                    && temp.key.equals(this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return label;
    }
}
