/*
 * Assigns each color role to a Palette tone once, at class load. Several roles copy an earlier
 * role instead of naming a tone, so they resolve through that field. Java only compiles a read of
 * a blank static final after its assignment, and that rule fixes the order of these lines.
 */
package app.ui.theme;

public abstract class ColorTokens {

    public static final long background;
    public static final long error;
    public static final long errorContainer;
    public static final long inverseOnSurface;
    public static final long inversePrimary;
    public static final long inverseSurface;
    public static final long onBackground;
    public static final long onError;
    public static final long onErrorContainer;
    public static final long onPrimary;
    public static final long onPrimaryContainer;
    public static final long onPrimaryFixed;
    public static final long onPrimaryFixedVariant;
    public static final long onSecondary;
    public static final long onSecondaryContainer;
    public static final long onSecondaryFixed;
    public static final long onSecondaryFixedVariant;
    public static final long onSurface;
    public static final long onSurfaceVariant;
    public static final long onTertiary;
    public static final long onTertiaryContainer;
    public static final long onTertiaryFixed;
    public static final long onTertiaryFixedVariant;
    public static final long outline;
    public static final long outlineVariant;
    public static final long primary;
    public static final long primaryContainer;
    public static final long primaryFixed;
    public static final long primaryFixedDim;
    public static final long scrim;
    public static final long secondary;
    public static final long secondaryContainer;
    public static final long secondaryFixed;
    public static final long secondaryFixedDim;
    public static final long surface;
    public static final long surfaceBright;
    public static final long surfaceContainer;
    public static final long surfaceContainerHigh;
    public static final long surfaceContainerHighest;
    public static final long surfaceContainerLow;
    public static final long surfaceContainerLowest;
    public static final long surfaceDim;
    public static final long surfaceVariant;
    public static final long tertiary;
    public static final long tertiaryContainer;
    public static final long tertiaryFixed;
    public static final long tertiaryFixedDim;

    static {
        background = Palette.neutral98;
        // Error roles use error40 for the role itself, error90 for its container, and error100 and
        // error10 for their on-colors.
        error = Palette.error40;
        errorContainer = Palette.error90;
        inverseOnSurface = Palette.neutral95;
        inversePrimary = Palette.primary80;
        inverseSurface = Palette.neutral20;
        onBackground = Palette.neutral10;
        onError = Palette.error100;
        onErrorContainer = Palette.error10;
        onPrimary = Palette.primary100;
        onPrimaryContainer = Palette.primary10;
        // Fixed on-colors reuse the container on-colors: onPrimaryFixed resolves to primary10, and
        // the secondary and tertiary versions resolve to their own 10 tones.
        onPrimaryFixed = onPrimaryContainer;
        onPrimaryFixedVariant = Palette.primary30;
        onSecondary = Palette.secondary100;
        onSecondaryContainer = Palette.secondary10;
        onSecondaryFixed = onSecondaryContainer;
        onSecondaryFixedVariant = Palette.secondary30;
        // onSurface shares onBackground's tone, neutral10.
        onSurface = onBackground;
        // Variant roles take neutralVariant tones: 30 for onSurfaceVariant, 50 for outline, 80 for
        // outlineVariant and 90 for surfaceVariant.
        onSurfaceVariant = Palette.neutralVariant30;
        onTertiary = Palette.tertiary100;
        onTertiaryContainer = Palette.tertiary10;
        onTertiaryFixed = onTertiaryContainer;
        onTertiaryFixedVariant = Palette.tertiary30;
        outline = Palette.neutralVariant50;
        outlineVariant = Palette.neutralVariant80;
        // Each accent follows one pattern: the role at tone 40, its container at 90, its on-color
        // at 100 and its on-container at 10.
        primary = Palette.primary40;
        primaryContainer = Palette.primary90;
        // primaryFixed resolves to primary90 through primaryContainer, and primaryFixedDim
        // resolves to primary80 through inversePrimary; the secondary and tertiary FixedDim roles
        // name their 80 tones directly.
        primaryFixed = primaryContainer;
        primaryFixedDim = inversePrimary;
        // The scrim uses neutral0.
        scrim = Palette.neutral0;
        secondary = Palette.secondary40;
        secondaryContainer = Palette.secondary90;
        secondaryFixed = secondaryContainer;
        secondaryFixedDim = Palette.secondary80;
        // surface and surfaceBright both resolve to neutral98 through background, so all three
        // roles are one color.
        surface = background;
        surfaceBright = surface;
        // The container ladder by neutral tone is lowest 100, low 96, default 94, high 92 and
        // highest 90, with surfaceDim at 87.
        surfaceContainer = Palette.neutral94;
        surfaceContainerHigh = Palette.neutral92;
        surfaceContainerHighest = Palette.neutral90;
        surfaceContainerLow = Palette.neutral96;
        surfaceContainerLowest = Palette.neutral100;
        surfaceDim = Palette.neutral87;
        surfaceVariant = Palette.neutralVariant90;
        tertiary = Palette.tertiary40;
        tertiaryContainer = Palette.tertiary90;
        tertiaryFixed = tertiaryContainer;
        tertiaryFixedDim = Palette.tertiary80;
    }
}
