package app.theme;

import drm.error.ListLinker;

/**
 * Text sizes in sp, each converted once into a packed long.
 */
public abstract class TextSpacing {
    public static final long textSize8 = ListLinker.sp(8);
    public static final long textSize10 = ListLinker.sp(10);
    public static final long textSize12 = ListLinker.sp(12);
    public static final long textSize14 = ListLinker.sp(14);
    public static final long textSize16 = ListLinker.sp(16);
    public static final long textSize20;
    public static final long textSize24;
    public static final long textSize28;
    public static final long textSize32;
    public static final long textSize34;
    public static final long textSize36;
    public static final long textSize40;

    static {
        // The results for 18, 22, 26 and 60 are discarded; only the sizes assigned to fields are
        // kept.
        ListLinker.sp(18);
        textSize20 = ListLinker.sp(20);
        ListLinker.sp(22);
        textSize24 = ListLinker.sp(24);
        ListLinker.sp(26);
        textSize28 = ListLinker.sp(28);
        textSize32 = ListLinker.sp(32);
        textSize34 = ListLinker.sp(34);
        textSize36 = ListLinker.sp(36);
        textSize40 = ListLinker.sp(40);
        ListLinker.sp(60);
    }
}
