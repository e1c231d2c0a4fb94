/*
 * Holds Compose text sizes in sp, from 8 to 40, as raw long values.
 */
package app.theme;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextSpacing {
    /**
     * getSp returns TextUnit, an inline value class, so each size is stored in its packed long
     * form; these five field initializers run before the static block below because Java runs
     * static initializers in source order.
     */
    public static final long textSize8 = TextUnitKt.getSp(8);
    public static final long textSize10 = TextUnitKt.getSp(10);
    public static final long textSize12 = TextUnitKt.getSp(12);
    public static final long textSize14 = TextUnitKt.getSp(14);
    public static final long textSize16 = TextUnitKt.getSp(16);
    public static final long textSize20;
    public static final long textSize24;
    public static final long textSize28;
    public static final long textSize32;
    public static final long textSize34;
    public static final long textSize36;
    public static final long textSize40;

    static {
        TextUnitKt.getSp(18);
        textSize20 = TextUnitKt.getSp(20);
        TextUnitKt.getSp(22);
        textSize24 = TextUnitKt.getSp(24);
        TextUnitKt.getSp(26);
        textSize28 = TextUnitKt.getSp(28);
        textSize32 = TextUnitKt.getSp(32);
        textSize34 = TextUnitKt.getSp(34);
        textSize36 = TextUnitKt.getSp(36);
        textSize40 = TextUnitKt.getSp(40);
        TextUnitKt.getSp(60);
    }
}
