package app.ui.theme;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import textunit.TextUnits;
import textunit.UnitChecks;
import androidx.compose.ui.unit.TextUnitType;

/**
 * Type scale in which each style has a font, line height, size, tracking and weight. Lengths are
 * packed into longs by ListLinker. Fonts and weights chain from earlier fields, so assignment
 * order matters.
 */
public abstract class TextStyleValues {

    public static final FontFamily bodyLargeFont;
    public static final long bodyLargeLineHeight, bodyLargeSize, bodyLargeTracking;
    public static final FontWeight bodyLargeWeight;
    public static final FontFamily bodyMediumFont;
    public static final long bodyMediumLineHeight, bodyMediumSize, bodyMediumTracking;
    public static final FontWeight bodyMediumWeight;
    public static final FontFamily bodySmallFont;
    public static final long bodySmallLineHeight, bodySmallSize, bodySmallTracking;
    public static final FontWeight bodySmallWeight;
    public static final FontFamily displayLargeFont;
    public static final long displayLargeLineHeight, displayLargeSize, displayLargeTracking;
    public static final FontWeight displayLargeWeight;
    public static final FontFamily displayMediumFont;
    public static final long displayMediumLineHeight, displayMediumSize, displayMediumTracking;
    public static final FontWeight displayMediumWeight;
    public static final FontFamily displaySmallFont;
    public static final long displaySmallLineHeight, displaySmallSize, displaySmallTracking;
    public static final FontWeight displaySmallWeight;
    public static final FontFamily headlineLargeFont;
    public static final long headlineLargeLineHeight, headlineLargeSize, headlineLargeTracking;
    public static final FontWeight headlineLargeWeight;
    public static final FontFamily headlineMediumFont;
    public static final long headlineMediumLineHeight, headlineMediumSize, headlineMediumTracking;
    public static final FontWeight headlineMediumWeight;
    public static final FontFamily headlineSmallFont;
    public static final long headlineSmallLineHeight, headlineSmallSize, headlineSmallTracking;
    public static final FontWeight headlineSmallWeight;
    public static final FontFamily labelLargeFont;
    public static final long labelLargeLineHeight, labelLargeSize, labelLargeTracking;
    public static final FontWeight labelLargeWeight;
    public static final FontFamily labelMediumFont;
    public static final long labelMediumLineHeight, labelMediumSize, labelMediumTracking;
    public static final FontWeight labelMediumWeight;
    public static final FontFamily labelSmallFont;
    public static final long labelSmallLineHeight, labelSmallSize, labelSmallTracking;
    public static final FontWeight labelSmallWeight;
    public static final FontFamily titleLargeFont;
    public static final long titleLargeLineHeight, titleLargeSize, titleLargeTracking;
    public static final FontWeight titleLargeWeight;
    public static final FontFamily titleMediumFont;
    public static final long titleMediumLineHeight, titleMediumSize, titleMediumTracking;
    public static final FontWeight titleMediumWeight;
    public static final FontFamily titleSmallFont;
    public static final long titleSmallLineHeight, titleSmallSize, titleSmallTracking;
    public static final FontWeight titleSmallWeight;
    public static final FontFamily altBodyLargeFont;
    public static final long altBodyLargeLineHeight, altBodyLargeSize, altBodyLargeTracking;
    public static final FontWeight altBodyLargeWeight;
    public static final FontFamily altBodyMediumFont;
    public static final long altBodyMediumLineHeight, altBodyMediumSize, altBodyMediumTracking;
    public static final FontWeight altBodyMediumWeight;
    public static final FontFamily altBodySmallFont;
    public static final long altBodySmallLineHeight, altBodySmallSize, altBodySmallTracking;
    public static final FontWeight altBodySmallWeight;
    public static final FontFamily altDisplayLargeFont;
    public static final long altDisplayLargeLineHeight, altDisplayLargeSize, altDisplayLargeTracking;
    public static final FontWeight altDisplayLargeWeight;
    public static final FontFamily altDisplayMediumFont;
    public static final long altDisplayMediumLineHeight, altDisplayMediumSize, altDisplayMediumTracking;
    public static final FontWeight altDisplayMediumWeight;
    public static final FontFamily altDisplaySmallFont;
    public static final long altDisplaySmallLineHeight, altDisplaySmallSize, altDisplaySmallTracking;
    public static final FontWeight altDisplaySmallWeight;
    public static final FontFamily altHeadlineLargeFont;
    public static final long altHeadlineLargeLineHeight, altHeadlineLargeSize, altHeadlineLargeTracking;
    public static final FontWeight altHeadlineLargeWeight;
    public static final FontFamily altHeadlineMediumFont;
    public static final long altHeadlineMediumLineHeight, altHeadlineMediumSize, altHeadlineMediumTracking;
    public static final FontWeight altHeadlineMediumWeight;
    public static final FontFamily altHeadlineSmallFont;
    public static final long altHeadlineSmallLineHeight, altHeadlineSmallSize, altHeadlineSmallTracking;
    public static final FontWeight altHeadlineSmallWeight;
    public static final FontFamily altLabelLargeFont;
    public static final long altLabelLargeLineHeight, altLabelLargeSize, altLabelLargeTracking;
    public static final FontWeight altLabelLargeWeight;
    public static final FontFamily altLabelMediumFont;
    public static final long altLabelMediumLineHeight, altLabelMediumSize, altLabelMediumTracking;
    public static final FontWeight altLabelMediumWeight;
    public static final FontFamily altLabelSmallFont;
    public static final long altLabelSmallLineHeight, altLabelSmallSize, altLabelSmallTracking;
    public static final FontWeight altLabelSmallWeight;
    public static final FontFamily altTitleLargeFont;
    public static final long altTitleLargeLineHeight, altTitleLargeSize, altTitleLargeTracking;
    public static final FontWeight altTitleLargeWeight;
    public static final FontFamily altTitleMediumFont;
    public static final long altTitleMediumLineHeight, altTitleMediumSize, altTitleMediumTracking;
    public static final FontWeight altTitleMediumWeight;
    public static final FontFamily altTitleSmallFont;
    public static final long altTitleSmallLineHeight, altTitleSmallSize, altTitleSmallTracking;
    public static final FontWeight altTitleSmallWeight;

    static {
        FontWeight defaultFontWeight = IconColorTokens.boldWeight;
        // Every Font field copies the previous one, so all styles end up on FontFamily.SansSerif.
        bodyLargeFont = FontFamily.Companion.getSansSerif();
        // Line heights and trackings go through packDoubleHigh, and sizes go through packIntHigh.
        bodyLargeLineHeight = drm.error.ListLinker.packDoubleHigh(24.0);
        // Line height over size gives the spacing ratio, so 24 over 16 is 1.5 for bodyLarge.
        bodyLargeSize = drm.error.ListLinker.packIntHigh(16);
        bodyLargeTracking = drm.error.ListLinker.packDoubleHigh(0.5);
        // regularWeight passes down the chain to every body, display and headline style and to
        // titleLarge.
        bodyLargeWeight = IconColorTokens.regularWeight;
        bodyMediumFont = bodyLargeFont;
        bodyMediumLineHeight = drm.error.ListLinker.packDoubleHigh(20.0);
        // Body sizes step 16, 14, 12 with line heights 24, 20, 16.
        bodyMediumSize = drm.error.ListLinker.packIntHigh(14);
        bodyMediumTracking = drm.error.ListLinker.packDoubleHigh(0.2);
        bodyMediumWeight = bodyLargeWeight;
        bodySmallFont = bodyMediumFont;
        bodySmallLineHeight = drm.error.ListLinker.packDoubleHigh(16.0);
        bodySmallSize = drm.error.ListLinker.packIntHigh(12);
        bodySmallTracking = drm.error.ListLinker.packDoubleHigh(0.4);
        bodySmallWeight = bodyMediumWeight;
        // Display styles continue the font and regularWeight chain from bodySmall.
        displayLargeFont = bodySmallFont;
        displayLargeLineHeight = drm.error.ListLinker.packDoubleHigh(64.0);
        // Size 57 on a line height of 64 is the largest style here.
        displayLargeSize = drm.error.ListLinker.packIntHigh(57);
        // negated tracking that keeps the unit type of the packed value
        long tracking = drm.error.ListLinker.packDoubleHigh(0.2);
        TextUnitType[] unitKinds = TextUnits.unitTypes;
        // The mask keeps bits 32 to 39, which hold the unit type. Zero there means Unspecified.
        long unitType = tracking & 0xff00000000L;
        if (unitType == 0L) {
            UnitChecks.fail("Cannot perform operation for Unspecified type.");
        }
        // The result is -0.2 in the same unit, the only negative tracking in this class.
        displayLargeTracking = drm.error.ListLinker.pack(-TextUnits.value(tracking), unitType);
        displayLargeWeight = bodySmallWeight;
        displayMediumFont = displayLargeFont;
        // Display line heights 64, 52, 44 exceed sizes 57, 45, 36 by 7, 7 and 8.
        displayMediumLineHeight = drm.error.ListLinker.packDoubleHigh(52.0);
        displayMediumSize = drm.error.ListLinker.packIntHigh(45);
        // Zero trackings in the base styles are packed as doubles.
        displayMediumTracking = drm.error.ListLinker.packDoubleHigh(0.0);
        displayMediumWeight = displayLargeWeight;
        displaySmallFont = displayMediumFont;
        displaySmallLineHeight = drm.error.ListLinker.packDoubleHigh(44.0);
        displaySmallSize = drm.error.ListLinker.packIntHigh(36);
        displaySmallTracking = drm.error.ListLinker.packDoubleHigh(0.0);
        displaySmallWeight = displayMediumWeight;
        headlineLargeFont = displaySmallFont;
        headlineLargeLineHeight = drm.error.ListLinker.packDoubleHigh(40.0);
        // Headline sizes 32, 28, 24 keep the line height at size plus 8.
        headlineLargeSize = drm.error.ListLinker.packIntHigh(32);
        headlineLargeTracking = drm.error.ListLinker.packDoubleHigh(0.0);
        headlineLargeWeight = displaySmallWeight;
        headlineMediumFont = headlineLargeFont;
        headlineMediumLineHeight = drm.error.ListLinker.packDoubleHigh(36.0);
        headlineMediumSize = drm.error.ListLinker.packIntHigh(28);
        headlineMediumTracking = drm.error.ListLinker.packDoubleHigh(0.0);
        headlineMediumWeight = headlineLargeWeight;
        headlineSmallFont = headlineMediumFont;
        headlineSmallLineHeight = drm.error.ListLinker.packDoubleHigh(32.0);
        headlineSmallSize = drm.error.ListLinker.packIntHigh(24);
        headlineSmallTracking = drm.error.ListLinker.packDoubleHigh(0.0);
        headlineSmallWeight = headlineMediumWeight;
        labelLargeFont = headlineSmallFont;
        // labelLarge matches bodyMedium in size and line height, but it tracks 0.1 and uses
        // mediumWeight.
        labelLargeLineHeight = drm.error.ListLinker.packDoubleHigh(20.0);
        labelLargeSize = drm.error.ListLinker.packIntHigh(14);
        labelLargeTracking = drm.error.ListLinker.packDoubleHigh(0.1);
        // mediumWeight starts here and carries through labelMedium and labelSmall.
        labelLargeWeight = IconColorTokens.mediumWeight;
        labelMediumFont = labelLargeFont;
        labelMediumLineHeight = drm.error.ListLinker.packDoubleHigh(16.0);
        labelMediumSize = drm.error.ListLinker.packIntHigh(12);
        labelMediumTracking = drm.error.ListLinker.packDoubleHigh(0.5);
        labelMediumWeight = labelLargeWeight;
        labelSmallFont = labelMediumFont;
        labelSmallLineHeight = drm.error.ListLinker.packDoubleHigh(16.0);
        // labelSmall keeps the 16.0 line height of labelMedium with a smaller size of 11.
        labelSmallSize = drm.error.ListLinker.packIntHigh(11);
        labelSmallTracking = drm.error.ListLinker.packDoubleHigh(0.5);
        labelSmallWeight = labelMediumWeight;
        titleLargeFont = labelSmallFont;
        titleLargeLineHeight = drm.error.ListLinker.packDoubleHigh(28.0);
        // Title sizes step 22, 16, 14 on line heights 28, 24, 20.
        titleLargeSize = drm.error.ListLinker.packIntHigh(22);
        titleLargeTracking = drm.error.ListLinker.packDoubleHigh(0.0);
        // titleLarge skips the label weights and takes headlineSmallWeight, so it stays at
        // regularWeight.
        titleLargeWeight = headlineSmallWeight;
        titleMediumFont = titleLargeFont;
        titleMediumLineHeight = drm.error.ListLinker.packDoubleHigh(24.0);
        titleMediumSize = drm.error.ListLinker.packIntHigh(16);
        titleMediumTracking = drm.error.ListLinker.packDoubleHigh(0.2);
        // Taking labelSmallWeight puts titleMedium and titleSmall on mediumWeight.
        titleMediumWeight = labelSmallWeight;
        titleSmallFont = titleMediumFont;
        titleSmallLineHeight = drm.error.ListLinker.packDoubleHigh(20.0);
        titleSmallSize = drm.error.ListLinker.packIntHigh(14);
        titleSmallTracking = drm.error.ListLinker.packDoubleHigh(0.1);
        titleSmallWeight = titleMediumWeight;
        // Alt styles repeat the base sizes and line heights. They differ only in weight and in
        // some trackings.
        altBodyLargeFont = titleSmallFont;
        altBodyLargeLineHeight = drm.error.ListLinker.packDoubleHigh(24.0);
        altBodyLargeSize = drm.error.ListLinker.packIntHigh(16);
        // Tracking is 0.15 here, against 0.5 for bodyLarge.
        altBodyLargeTracking = drm.error.ListLinker.packDoubleHigh(0.15);
        // All alt body, display and headline styles inherit mediumWeight through titleSmallWeight.
        altBodyLargeWeight = titleSmallWeight;
        altBodyMediumFont = altBodyLargeFont;
        altBodyMediumLineHeight = drm.error.ListLinker.packDoubleHigh(20.0);
        altBodyMediumSize = drm.error.ListLinker.packIntHigh(14);
        // Tracking is 0.25 here, against 0.2 for bodyMedium.
        altBodyMediumTracking = drm.error.ListLinker.packDoubleHigh(0.25);
        altBodyMediumWeight = altBodyLargeWeight;
        altBodySmallFont = altBodyMediumFont;
        altBodySmallLineHeight = drm.error.ListLinker.packDoubleHigh(16.0);
        altBodySmallSize = drm.error.ListLinker.packIntHigh(12);
        altBodySmallTracking = drm.error.ListLinker.packDoubleHigh(0.4);
        altBodySmallWeight = altBodyMediumWeight;
        altDisplayLargeFont = altBodySmallFont;
        altDisplayLargeLineHeight = drm.error.ListLinker.packDoubleHigh(64.0);
        altDisplayLargeSize = drm.error.ListLinker.packIntHigh(57);
        // Zero tracking in the alt display, headline and titleLarge styles is packed with
        // packIntHigh, unlike the packDoubleHigh(0.0) of the base styles.
        altDisplayLargeTracking = drm.error.ListLinker.packIntHigh(0);
        // altDisplayLarge keeps zero tracking where displayLarge uses the negated 0.2.
        altDisplayLargeWeight = altBodySmallWeight;
        altDisplayMediumFont = altDisplayLargeFont;
        altDisplayMediumLineHeight = drm.error.ListLinker.packDoubleHigh(52.0);
        altDisplayMediumSize = drm.error.ListLinker.packIntHigh(45);
        altDisplayMediumTracking = drm.error.ListLinker.packIntHigh(0);
        altDisplayMediumWeight = altDisplayLargeWeight;
        altDisplaySmallFont = altDisplayMediumFont;
        altDisplaySmallLineHeight = drm.error.ListLinker.packDoubleHigh(44.0);
        altDisplaySmallSize = drm.error.ListLinker.packIntHigh(36);
        altDisplaySmallTracking = drm.error.ListLinker.packIntHigh(0);
        altDisplaySmallWeight = altDisplayMediumWeight;
        altHeadlineLargeFont = altDisplaySmallFont;
        altHeadlineLargeLineHeight = drm.error.ListLinker.packDoubleHigh(40.0);
        altHeadlineLargeSize = drm.error.ListLinker.packIntHigh(32);
        altHeadlineLargeTracking = drm.error.ListLinker.packIntHigh(0);
        altHeadlineLargeWeight = altDisplaySmallWeight;
        altHeadlineMediumFont = altHeadlineLargeFont;
        altHeadlineMediumLineHeight = drm.error.ListLinker.packDoubleHigh(36.0);
        altHeadlineMediumSize = drm.error.ListLinker.packIntHigh(28);
        altHeadlineMediumTracking = drm.error.ListLinker.packIntHigh(0);
        altHeadlineMediumWeight = altHeadlineLargeWeight;
        altHeadlineSmallFont = altHeadlineMediumFont;
        altHeadlineSmallLineHeight = drm.error.ListLinker.packDoubleHigh(32.0);
        altHeadlineSmallSize = drm.error.ListLinker.packIntHigh(24);
        altHeadlineSmallTracking = drm.error.ListLinker.packIntHigh(0);
        altHeadlineSmallWeight = altHeadlineMediumWeight;
        altLabelLargeFont = altHeadlineSmallFont;
        altLabelLargeLineHeight = drm.error.ListLinker.packDoubleHigh(20.0);
        altLabelLargeSize = drm.error.ListLinker.packIntHigh(14);
        altLabelLargeTracking = drm.error.ListLinker.packDoubleHigh(0.1);
        // boldWeight enters only at altLabelLarge and flows to altLabelMedium, altLabelSmall,
        // altTitleMedium and altTitleSmall.
        altLabelLargeWeight = IconColorTokens.boldWeight;
        altLabelMediumFont = altLabelLargeFont;
        altLabelMediumLineHeight = drm.error.ListLinker.packDoubleHigh(16.0);
        altLabelMediumSize = drm.error.ListLinker.packIntHigh(12);
        altLabelMediumTracking = drm.error.ListLinker.packDoubleHigh(0.5);
        altLabelMediumWeight = altLabelLargeWeight;
        altLabelSmallFont = altLabelMediumFont;
        altLabelSmallLineHeight = drm.error.ListLinker.packDoubleHigh(16.0);
        altLabelSmallSize = drm.error.ListLinker.packIntHigh(11);
        altLabelSmallTracking = drm.error.ListLinker.packDoubleHigh(0.5);
        altLabelSmallWeight = altLabelMediumWeight;
        altTitleLargeFont = altLabelSmallFont;
        altTitleLargeLineHeight = drm.error.ListLinker.packDoubleHigh(28.0);
        altTitleLargeSize = drm.error.ListLinker.packIntHigh(22);
        altTitleLargeTracking = drm.error.ListLinker.packIntHigh(0);
        // altTitleLarge reaches back to altHeadlineSmallWeight, so it keeps mediumWeight rather
        // than bold.
        altTitleLargeWeight = altHeadlineSmallWeight;
        altTitleMediumFont = altTitleLargeFont;
        altTitleMediumLineHeight = drm.error.ListLinker.packDoubleHigh(24.0);
        altTitleMediumSize = drm.error.ListLinker.packIntHigh(16);
        // Tracking is 0.15 here, against 0.2 for titleMedium.
        altTitleMediumTracking = drm.error.ListLinker.packDoubleHigh(0.15);
        // altLabelSmallWeight makes altTitleMedium and altTitleSmall bold.
        altTitleMediumWeight = altLabelSmallWeight;
        altTitleSmallFont = altTitleMediumFont;
        altTitleSmallLineHeight = drm.error.ListLinker.packDoubleHigh(20.0);
        altTitleSmallSize = drm.error.ListLinker.packIntHigh(14);
        altTitleSmallTracking = drm.error.ListLinker.packDoubleHigh(0.1);
        altTitleSmallWeight = altTitleMediumWeight;
    }
}
