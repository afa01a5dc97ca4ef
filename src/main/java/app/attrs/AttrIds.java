package app.attrs;

public final class AttrIds {
    /**
     * Attribute id arrays; the third and fourth hold the same single id.
     */
    public static final int[] firstAttrs = {2130968701};
    public static final int[] secondAttrs = {2130969271, 2130969578};
    public static final int[] thirdAttrs = {2130969062};
    public static final int[] fourthAttrs = {2130969062};
}
