/*
 * Key and label value whose equality and hash both use the two fields, and whose string form is
 * the label.
 */
package pair;

import java.util.Objects;

public class Pair {
    public String key;
    public String label;

    public Pair() {
    }

    public Pair(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Pair) {
            Pair temp = (Pair) obj;
            // Objects.equals lets both keys be null, while the label comparison calls equals on
            // the other pair's label.
            if (temp.label.equals(this.label)
                    && Objects.equals(temp.key, this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so pairs that are equal hash alike.
        return Objects.hash(key, label);
    }

    @Override
    public String toString() {
        return label;
    }
}
