package theme.attr;

/**
 * Styleable attribute ids.
 */
public abstract class ThemeAttrIds {
    /**
     * One-element styleable array; the order of ids matters to lookups by index.
     */
    public static final int[] attrIds = {2130969852};
}
