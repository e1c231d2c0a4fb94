// Stands in for Compose material3's PaletteTokens (the baseline tonal palette), as packed Compose colours for the Java colour-role table.
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colour constants with no instances. Each field packs a 32-bit ARGB int into the long form
 * Compose uses for Color, which Java code sees as a plain long.
 */
public final class Palette {
    /**
     * These are computed once when the class initialises, so reading any field runs all of these
     * conversions.
     */
    public static final long error10 = ColorKt.Color(0xFF410E0B);
    /**
     * error100, neutral100, primary100, secondary100 and tertiary100 are built from the same int
     * and so hold the same long; comparing them cannot tell which name a value came from.
     */
    public static final long error100 = ColorKt.Color(0xFFFFFFFF);
    public static final long error40 = ColorKt.Color(0xFFB3261E);
    public static final long error90 = ColorKt.Color(0xFFF9DEDC);
    /**
     * Every int here starts with 0xFF, the full alpha byte in ARGB, so none of these colours is
     * translucent.
     */
    public static final long neutral0 = ColorKt.Color(0xFF000000);
    public static final long neutral10 = ColorKt.Color(0xFF1D1B20);
    public static final long neutral100 = ColorKt.Color(0xFFFFFFFF);
    public static final long neutral20 = ColorKt.Color(0xFF322F35);
    public static final long neutral87 = ColorKt.Color(0xFFDED8E1);
    public static final long neutral90 = ColorKt.Color(0xFFE6E0E9);
    public static final long neutral92 = ColorKt.Color(0xFFECE6F0);
    public static final long neutral94 = ColorKt.Color(0xFFF3EDF7);
    public static final long neutral95 = ColorKt.Color(0xFFF5EFF7);
    public static final long neutral96 = ColorKt.Color(0xFFF7F2FA);
    public static final long neutral98 = ColorKt.Color(0xFFFEF7FF);
    /**
     * The numeric suffixes are part of the names only; no code here computes with them.
     */
    public static final long neutralVariant30 = ColorKt.Color(0xFF49454F);
    public static final long neutralVariant50 = ColorKt.Color(0xFF79747E);
    public static final long neutralVariant80 = ColorKt.Color(0xFFCAC4D0);
    public static final long neutralVariant90 = ColorKt.Color(0xFFE7E0EC);
    public static final long primary10 = ColorKt.Color(0xFF21005D);
    public static final long primary100 = ColorKt.Color(0xFFFFFFFF);
    public static final long primary30 = ColorKt.Color(0xFF4F378B);
    public static final long primary40 = ColorKt.Color(0xFF6750A4);
    public static final long primary80 = ColorKt.Color(0xFFD0BCFF);
    public static final long primary90 = ColorKt.Color(0xFFEADDFF);
    public static final long secondary10 = ColorKt.Color(0xFF1D192B);
    public static final long secondary100 = ColorKt.Color(0xFFFFFFFF);
    public static final long secondary30 = ColorKt.Color(0xFF4A4458);
    public static final long secondary40 = ColorKt.Color(0xFF625B71);
    public static final long secondary80 = ColorKt.Color(0xFFCCC2DC);
    public static final long secondary90 = ColorKt.Color(0xFFE8DEF8);
    public static final long tertiary10 = ColorKt.Color(0xFF31111D);
    public static final long tertiary100 = ColorKt.Color(0xFFFFFFFF);
    public static final long tertiary30 = ColorKt.Color(0xFF633B48);
    public static final long tertiary40 = ColorKt.Color(0xFF7D5260);
    public static final long tertiary80 = ColorKt.Color(0xFFEFB8C8);
    public static final long tertiary90 = ColorKt.Color(0xFFFFD8E4);

    /**
     * Private, so the class only serves its static fields.
     */
    private Palette() {
    }
}
