/*
 * Builds fifteen base styles and fifteen alt styles once, at class load. Each alt style repeats
 * its base twin's line height and size, but differs in weight and sometimes in tracking. A weight
 * set on one style carries down the copy chain until a line names another IconColorTokens weight
 * or reaches back to an earlier style. The only length not taken straight from getSp is the
 * displayLarge tracking, which is built by negating a packed value.
 */
package app.ui.theme;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import textunit.TextUnits;
import textunit.UnitChecks;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Type scale in which each style has a font, line height, size, tracking and weight. Lengths are
 * packed sp TextUnits (TextUnitKt.getSp). Fonts and weights chain from earlier fields, so assignment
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
        // Reading boldWeight first runs the IconColorTokens static initializer, so all three
        // weights it sets exist before any style copies one.
        FontWeight defaultFontWeight = IconColorTokens.boldWeight;
        // Every Font field copies the previous one, so all styles end up on FontFamily.SansSerif.
        bodyLargeFont = FontFamily.Companion.getSansSerif();
        // Line heights and trackings are sp from doubles, and sizes sp from ints.
        bodyLargeLineHeight = TextUnitKt.getSp(24.0);
        bodyLargeSize = TextUnitKt.getSp(16);
        bodyLargeTracking = TextUnitKt.getSp(0.5);
        // Regular weight starts here and flows through every base body, display and headline
        // style, and on to titleLarge through headlineSmallWeight.
        bodyLargeWeight = IconColorTokens.regularWeight;
        bodyMediumFont = bodyLargeFont;
        bodyMediumLineHeight = TextUnitKt.getSp(20.0);
        // bodyMedium and labelLarge share a 20 line height and a 14 size, but differ in tracking
        // (0.2 against 0.1) and in weight (regular against medium).
        bodyMediumSize = TextUnitKt.getSp(14);
        bodyMediumTracking = TextUnitKt.getSp(0.2);
        bodyMediumWeight = bodyLargeWeight;
        bodySmallFont = bodyMediumFont;
        bodySmallLineHeight = TextUnitKt.getSp(16.0);
        bodySmallSize = TextUnitKt.getSp(12);
        // bodySmall and altBodySmall are the only body pair with equal tracking, 0.4 sp.
        bodySmallTracking = TextUnitKt.getSp(0.4);
        bodySmallWeight = bodyMediumWeight;
        displayLargeFont = bodySmallFont;
        displayLargeLineHeight = TextUnitKt.getSp(64.0);
        displayLargeSize = TextUnitKt.getSp(57);
        // negated tracking that keeps the unit type of the packed value
        long tracking = TextUnitKt.getSp(0.2);
        TextUnitType[] unitKinds = TextUnits.unitTypes;
        // The mask keeps bits 32 to 39, where a packed TextUnit stores its unit type; zero there
        // would mean Unspecified, as the message below says.
        long unitType = tracking & 0xff00000000L;
        // getSp always packs the sp type, so for the value built just above this branch is not
        // taken.
        if (unitType == 0L) {
            UnitChecks.fail("Cannot perform operation for Unspecified type.");
        }
        // Re-packs the same unit bits with the value negated, which makes displayLargeTracking 0.2
        // sp with its sign flipped, the only negative tracking in either scale.
        displayLargeTracking = TextUnitKt.pack(unitType, -TextUnits.value(tracking));
        displayLargeWeight = bodySmallWeight;
        displayMediumFont = displayLargeFont;
        displayMediumLineHeight = TextUnitKt.getSp(52.0);
        displayMediumSize = TextUnitKt.getSp(45);
        displayMediumTracking = TextUnitKt.getSp(0.0);
        displayMediumWeight = displayLargeWeight;
        displaySmallFont = displayMediumFont;
        displaySmallLineHeight = TextUnitKt.getSp(44.0);
        // Display line heights run 64, 52 and 44 against sizes of 57, 45 and 36, leaving gaps of
        // 7, 7 and 8 sp.
        displaySmallSize = TextUnitKt.getSp(36);
        displaySmallTracking = TextUnitKt.getSp(0.0);
        displaySmallWeight = displayMediumWeight;
        headlineLargeFont = displaySmallFont;
        headlineLargeLineHeight = TextUnitKt.getSp(40.0);
        // Headline line heights exceed their sizes by 8 sp at each step: 40 over 32, 36 over 28,
        // and 32 over 24.
        headlineLargeSize = TextUnitKt.getSp(32);
        headlineLargeTracking = TextUnitKt.getSp(0.0);
        headlineLargeWeight = displaySmallWeight;
        headlineMediumFont = headlineLargeFont;
        headlineMediumLineHeight = TextUnitKt.getSp(36.0);
        headlineMediumSize = TextUnitKt.getSp(28);
        headlineMediumTracking = TextUnitKt.getSp(0.0);
        headlineMediumWeight = headlineLargeWeight;
        headlineSmallFont = headlineMediumFont;
        headlineSmallLineHeight = TextUnitKt.getSp(32.0);
        headlineSmallSize = TextUnitKt.getSp(24);
        headlineSmallTracking = TextUnitKt.getSp(0.0);
        headlineSmallWeight = headlineMediumWeight;
        labelLargeFont = headlineSmallFont;
        labelLargeLineHeight = TextUnitKt.getSp(20.0);
        labelLargeSize = TextUnitKt.getSp(14);
        labelLargeTracking = TextUnitKt.getSp(0.1);
        // Medium weight enters with labelLarge and carries on through labelMedium and labelSmall.
        labelLargeWeight = IconColorTokens.mediumWeight;
        labelMediumFont = labelLargeFont;
        labelMediumLineHeight = TextUnitKt.getSp(16.0);
        labelMediumSize = TextUnitKt.getSp(12);
        labelMediumTracking = TextUnitKt.getSp(0.5);
        labelMediumWeight = labelLargeWeight;
        labelSmallFont = labelMediumFont;
        labelSmallLineHeight = TextUnitKt.getSp(16.0);
        // labelSmall matches labelMedium in line height and tracking (16 and 0.5), but is one step
        // smaller, at a size of 11.
        labelSmallSize = TextUnitKt.getSp(11);
        labelSmallTracking = TextUnitKt.getSp(0.5);
        labelSmallWeight = labelMediumWeight;
        titleLargeFont = labelSmallFont;
        titleLargeLineHeight = TextUnitKt.getSp(28.0);
        titleLargeSize = TextUnitKt.getSp(22);
        titleLargeTracking = TextUnitKt.getSp(0.0);
        // titleLarge reaches back to headlineSmallWeight, so it is regular even though the label
        // styles just before it are medium.
        titleLargeWeight = headlineSmallWeight;
        titleMediumFont = titleLargeFont;
        titleMediumLineHeight = TextUnitKt.getSp(24.0);
        // titleMedium copies bodyLarge's line height and size (24 and 16), but uses 0.2 tracking
        // instead of 0.5 and a medium weight instead of regular.
        titleMediumSize = TextUnitKt.getSp(16);
        titleMediumTracking = TextUnitKt.getSp(0.2);
        // titleMedium, and titleSmall after it, take labelSmallWeight, so both are medium rather
        // than regular like titleLarge.
        titleMediumWeight = labelSmallWeight;
        titleSmallFont = titleMediumFont;
        titleSmallLineHeight = TextUnitKt.getSp(20.0);
        // titleSmall matches labelLarge exactly: a 20 line height, a 14 size, 0.1 tracking and
        // medium weight.
        titleSmallSize = TextUnitKt.getSp(14);
        titleSmallTracking = TextUnitKt.getSp(0.1);
        titleSmallWeight = titleMediumWeight;
        altBodyLargeFont = titleSmallFont;
        altBodyLargeLineHeight = TextUnitKt.getSp(24.0);
        altBodyLargeSize = TextUnitKt.getSp(16);
        // Alt body trackings are 0.15, 0.25 and 0.4 sp, against 0.5, 0.2 and 0.4 in the base body
        // styles.
        altBodyLargeTracking = TextUnitKt.getSp(0.15);
        // altBodyLarge copies titleSmallWeight, which traces back to labelLarge's mediumWeight.
        // That makes every alt body, display and headline style medium, while its base twin is
        // regular.
        altBodyLargeWeight = titleSmallWeight;
        altBodyMediumFont = altBodyLargeFont;
        altBodyMediumLineHeight = TextUnitKt.getSp(20.0);
        altBodyMediumSize = TextUnitKt.getSp(14);
        altBodyMediumTracking = TextUnitKt.getSp(0.25);
        altBodyMediumWeight = altBodyLargeWeight;
        altBodySmallFont = altBodyMediumFont;
        altBodySmallLineHeight = TextUnitKt.getSp(16.0);
        altBodySmallSize = TextUnitKt.getSp(12);
        altBodySmallTracking = TextUnitKt.getSp(0.4);
        altBodySmallWeight = altBodyMediumWeight;
        altDisplayLargeFont = altBodySmallFont;
        // The alt display styles repeat the base metrics (64 over 57, 52 over 45, 44 over 36), so
        // they differ only in weight and in altDisplayLarge having zero tracking where the base
        // style is negative.
        altDisplayLargeLineHeight = TextUnitKt.getSp(64.0);
        altDisplayLargeSize = TextUnitKt.getSp(57);
        // Zero tracking in the alt display, headline and titleLarge styles is packed with
        // getSp(int), unlike the getSp(0.0) of the base styles.
        altDisplayLargeTracking = TextUnitKt.getSp(0);
        altDisplayLargeWeight = altBodySmallWeight;
        altDisplayMediumFont = altDisplayLargeFont;
        altDisplayMediumLineHeight = TextUnitKt.getSp(52.0);
        altDisplayMediumSize = TextUnitKt.getSp(45);
        altDisplayMediumTracking = TextUnitKt.getSp(0);
        altDisplayMediumWeight = altDisplayLargeWeight;
        altDisplaySmallFont = altDisplayMediumFont;
        altDisplaySmallLineHeight = TextUnitKt.getSp(44.0);
        altDisplaySmallSize = TextUnitKt.getSp(36);
        altDisplaySmallTracking = TextUnitKt.getSp(0);
        altDisplaySmallWeight = altDisplayMediumWeight;
        altHeadlineLargeFont = altDisplaySmallFont;
        // The alt headlines keep zero tracking and the base metrics (40 over 32, 36 over 28, 32
        // over 24), so they differ from the base headlines only in weight.
        altHeadlineLargeLineHeight = TextUnitKt.getSp(40.0);
        altHeadlineLargeSize = TextUnitKt.getSp(32);
        altHeadlineLargeTracking = TextUnitKt.getSp(0);
        altHeadlineLargeWeight = altDisplaySmallWeight;
        altHeadlineMediumFont = altHeadlineLargeFont;
        altHeadlineMediumLineHeight = TextUnitKt.getSp(36.0);
        altHeadlineMediumSize = TextUnitKt.getSp(28);
        altHeadlineMediumTracking = TextUnitKt.getSp(0);
        altHeadlineMediumWeight = altHeadlineLargeWeight;
        altHeadlineSmallFont = altHeadlineMediumFont;
        altHeadlineSmallLineHeight = TextUnitKt.getSp(32.0);
        altHeadlineSmallSize = TextUnitKt.getSp(24);
        altHeadlineSmallTracking = TextUnitKt.getSp(0);
        altHeadlineSmallWeight = altHeadlineMediumWeight;
        altLabelLargeFont = altHeadlineSmallFont;
        altLabelLargeLineHeight = TextUnitKt.getSp(20.0);
        altLabelLargeSize = TextUnitKt.getSp(14);
        // The alt label metrics equal the base labels': 20, 14 and 0.1, then 16, 12 and 0.5, then
        // 16, 11 and 0.5.
        altLabelLargeTracking = TextUnitKt.getSp(0.1);
        // Bold weight first appears here and carries through altLabelMedium and altLabelSmall,
        // whereas the base labels are medium.
        altLabelLargeWeight = IconColorTokens.boldWeight;
        altLabelMediumFont = altLabelLargeFont;
        altLabelMediumLineHeight = TextUnitKt.getSp(16.0);
        altLabelMediumSize = TextUnitKt.getSp(12);
        altLabelMediumTracking = TextUnitKt.getSp(0.5);
        altLabelMediumWeight = altLabelLargeWeight;
        altLabelSmallFont = altLabelMediumFont;
        altLabelSmallLineHeight = TextUnitKt.getSp(16.0);
        altLabelSmallSize = TextUnitKt.getSp(11);
        altLabelSmallTracking = TextUnitKt.getSp(0.5);
        altLabelSmallWeight = altLabelMediumWeight;
        altTitleLargeFont = altLabelSmallFont;
        altTitleLargeLineHeight = TextUnitKt.getSp(28.0);
        altTitleLargeSize = TextUnitKt.getSp(22);
        altTitleLargeTracking = TextUnitKt.getSp(0);
        // altTitleLarge reaches back to altHeadlineSmallWeight, so it is medium even though the
        // bold alt labels come just before it.
        altTitleLargeWeight = altHeadlineSmallWeight;
        altTitleMediumFont = altTitleLargeFont;
        altTitleMediumLineHeight = TextUnitKt.getSp(24.0);
        altTitleMediumSize = TextUnitKt.getSp(16);
        // altTitleMedium's 0.15 sp tracking differs from base titleMedium's 0.2, while
        // altTitleSmall matches its twin at 0.1.
        altTitleMediumTracking = TextUnitKt.getSp(0.15);
        // altTitleMedium, and altTitleSmall after it, copy altLabelSmallWeight and so are bold,
        // whereas base titleMedium and titleSmall are medium.
        altTitleMediumWeight = altLabelSmallWeight;
        altTitleSmallFont = altTitleMediumFont;
        altTitleSmallLineHeight = TextUnitKt.getSp(20.0);
        altTitleSmallSize = TextUnitKt.getSp(14);
        altTitleSmallTracking = TextUnitKt.getSp(0.1);
        altTitleSmallWeight = altTitleMediumWeight;
    }
}
