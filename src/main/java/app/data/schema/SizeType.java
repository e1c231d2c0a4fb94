/*
 * Five shared SizeType constants, SMALL through XXLARGE, created once in the static initializer,
 * each passing 10 through BaseSizeType to TypeKind.
 */
package app.data.schema;

public final class SizeType extends BaseSizeType {

    public static final SizeType SMALL;
    public static final SizeType MEDIUM;
    public static final SizeType LARGE;
    public static final SizeType XLARGE;
    public static final SizeType XXLARGE;

    static {
        SizeType small;
        SizeType medium;
        SizeType large;
        SizeType xLarge;
        SizeType xxLarge;
        small = new SizeType(10);
        SMALL = small;
        medium = new SizeType(10);
        MEDIUM = medium;
        large = new SizeType(10);
        LARGE = large;
        xLarge = new SizeType(10);
        XLARGE = xLarge;
        xxLarge = new SizeType(10);
        XXLARGE = xxLarge;
    }

    public SizeType(int num) {
        super(num);
    }
}
