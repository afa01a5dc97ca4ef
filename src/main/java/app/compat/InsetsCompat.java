/*
 * Immutable holder for four edge offsets (left, top, right, bottom) that converts to and from the
 * platform Insets type. Instances compare and hash by their four values, so a converted copy
 * equals any other instance with the same offsets, and the factory methods reuse one shared zero
 * instance.
 */
package app.compat;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat EMPTY = new InsetsCompat(0,0,0,0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * The public constructor always allocates, unlike of, so an all-zero instance built here
     * equals EMPTY but is a different object.
     */
    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // All-zero insets share the EMPTY instance
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0
                ? EMPTY : new InsetsCompat(left, top, right, bottom);
    }

    /**
     * Goes through of, so a platform zero inset maps to the shared EMPTY instance.
     */
    public static InsetsCompat fromPlatform(Insets platform) {
        return of(platform.left, platform.top, platform.right, platform.bottom);
    }

    public Insets toPlatform() {
        return Insets.of(left, top, right, bottom);
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        InsetsCompat insets = (InsetsCompat) other;
        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        if (top != insets.top) return false;
        return true;
    }

    /**
     * Hash folds the fields in left, top, right, bottom order with multiplier 31 and uses the same
     * four fields as equals; for (1,2,3,4) it gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    @Override public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
