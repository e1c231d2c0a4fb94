// Stands in for Material3's ColorLightTokens under its minified name (one field per light colour token, in token-name order).
package ba;

import androidx.compose.ui.graphics.ColorKt;

public final class a_2 {
    public static final long a = ColorKt.Color(0xFFFEF7FFL); // Background
    public static final long b = ColorKt.Color(0xFFB3261EL); // Error
    public static final long c = ColorKt.Color(0xFFF9DEDCL); // ErrorContainer
    public static final long d = ColorKt.Color(0xFFF5EFF7L); // InverseOnSurface
    public static final long e = ColorKt.Color(0xFFD0BCFFL); // InversePrimary
    public static final long f = ColorKt.Color(0xFF322F35L); // InverseSurface
    public static final long g = ColorKt.Color(0xFF1D1B20L); // OnBackground
    public static final long h = ColorKt.Color(0xFFFFFFFFL); // OnError
    public static final long i = ColorKt.Color(0xFF410E0BL); // OnErrorContainer
    public static final long j = ColorKt.Color(0xFFFFFFFFL); // OnPrimary
    public static final long k = ColorKt.Color(0xFF21005DL); // OnPrimaryContainer
    public static final long l = ColorKt.Color(0xFFFFFFFFL); // OnSecondary
    public static final long m = ColorKt.Color(0xFF1D192BL); // OnSecondaryContainer
    public static final long n = ColorKt.Color(0xFF1D1B20L); // OnSurface
    public static final long o = ColorKt.Color(0xFF49454FL); // OnSurfaceVariant
    public static final long p = ColorKt.Color(0xFFFFFFFFL); // OnTertiary
    public static final long q = ColorKt.Color(0xFF31111DL); // OnTertiaryContainer
    public static final long r = ColorKt.Color(0xFF79747EL); // Outline
    public static final long s = ColorKt.Color(0xFFCAC4D0L); // OutlineVariant
    public static final long t = ColorKt.Color(0xFF6750A4L); // Primary
    public static final long u = ColorKt.Color(0xFFEADDFFL); // PrimaryContainer
    public static final long v = ColorKt.Color(0xFF000000L); // Scrim
    public static final long w = ColorKt.Color(0xFF625B71L); // Secondary
    public static final long x = ColorKt.Color(0xFFE8DEF8L); // SecondaryContainer
    public static final long y = ColorKt.Color(0xFFFEF7FFL); // Surface
    public static final long z = ColorKt.Color(0xFFE7E0ECL); // SurfaceVariant
    public static final long A = ColorKt.Color(0xFF7D5260L); // Tertiary
    public static final long B = ColorKt.Color(0xFFFFD8E4L); // TertiaryContainer

    private a_2() {
    }
}
