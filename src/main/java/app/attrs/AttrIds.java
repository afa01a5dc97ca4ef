/*
 * Republishes four int arrays under generic static names; each field holds the same array
 * reference as its initializer, not a copy.
 */
package app.attrs;

import sigue.com.privada.R;

public final class AttrIds {
    public static final int[] firstAttrs = R.styleable.CustomButtonWithLoader;
    public static final int[] secondAttrs = R.styleable.CodigoDetail;
    public static final int[] thirdAttrs = R.styleable.CustomLabelDropdown;
    public static final int[] fourthAttrs = R.styleable.CustomLabelInput;
}
