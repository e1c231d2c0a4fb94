/*
 * Holds fifteen TextStyle values, each the result of one call to M0_2Kt.a made in the static
 * initializer when the class is first initialised. Every call receives the same base style from
 * DefaultTextStyle.style, the same zero second argument, the same two trailing nulls and the same
 * final integer. The calls differ only in the five TextStyleValues entries they read. Results go
 * into the fields in body, display, headline, label and title order, with Large before Medium
 * before Small in each group; fifteen more calls then read the alt groups in that same order.
 */
package app.ui.theme;

import androidx.compose.ui.text.TextStyle;
import app.mapping2.M0_2Kt;

/**
 * Abstract with only static members; callers read the fields directly.
 */
public abstract class TextStyles {
    /**
     * Field to source group: first to third read bodyLarge, bodyMedium and bodySmall; fourth to
     * sixth read display; seventh to ninth read headline; tenth to twelfth read label; thirteenth
     * to fifteenth read title, each trio in Large, Medium, Small order.
     */
    public static final TextStyle firstStyle;
    public static final TextStyle secondStyle;
    public static final TextStyle thirdStyle;
    public static final TextStyle fourthStyle;
    public static final TextStyle fifthStyle;
    public static final TextStyle sixthStyle;
    public static final TextStyle seventhStyle;
    public static final TextStyle eighthStyle;
    public static final TextStyle ninthStyle;
    public static final TextStyle tenthStyle;
    public static final TextStyle eleventhStyle;
    public static final TextStyle twelfthStyle;
    public static final TextStyle thirteenthStyle;
    public static final TextStyle fourteenthStyle;
    public static final TextStyle fifteenthStyle;

    static {
        // Reading DefaultTextStyle.style runs that class's static initializer first if it has not
        // yet run. Any exception in this block fails class initialisation for every field at once:
        // the first access throws ExceptionInInitializerError and later accesses throw
        // NoClassDefFoundError.
        TextStyle textStyle = DefaultTextStyle.style;
        // Per call the arguments are the companion, the base style and 0L, then size, weight,
        // font, tracking and line height from one group, then two nulls and the integer 16645977,
        // which is identical in all thirty calls.
        firstStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.bodyLargeSize, TextStyleValues.bodyLargeWeight, TextStyleValues.bodyLargeFont, TextStyleValues.bodyLargeTracking, TextStyleValues.bodyLargeLineHeight, null, null, 16645977);
        // Every call uses the same base textStyle, so no style here depends on the result of
        // another.
        secondStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.bodyMediumSize, TextStyleValues.bodyMediumWeight, TextStyleValues.bodyMediumFont, TextStyleValues.bodyMediumTracking, TextStyleValues.bodyMediumLineHeight, null, null, 16645977);
        thirdStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.bodySmallSize, TextStyleValues.bodySmallWeight, TextStyleValues.bodySmallFont, TextStyleValues.bodySmallTracking, TextStyleValues.bodySmallLineHeight, null, null, 16645977);
        // From here the display entries start; fourthStyle is built from the displayLarge entries,
        // and the field name is all a caller sees of that choice.
        fourthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.displayLargeSize, TextStyleValues.displayLargeWeight, TextStyleValues.displayLargeFont, TextStyleValues.displayLargeTracking, TextStyleValues.displayLargeLineHeight, null, null, 16645977);
        fifthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.displayMediumSize, TextStyleValues.displayMediumWeight, TextStyleValues.displayMediumFont, TextStyleValues.displayMediumTracking, TextStyleValues.displayMediumLineHeight, null, null, 16645977);
        sixthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.displaySmallSize, TextStyleValues.displaySmallWeight, TextStyleValues.displaySmallFont, TextStyleValues.displaySmallTracking, TextStyleValues.displaySmallLineHeight, null, null, 16645977);
        // Headline entries: seventhStyle reads headlineLarge, eighthStyle headlineMedium and
        // ninthStyle headlineSmall.
        seventhStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.headlineLargeSize, TextStyleValues.headlineLargeWeight, TextStyleValues.headlineLargeFont, TextStyleValues.headlineLargeTracking, TextStyleValues.headlineLargeLineHeight, null, null, 16645977);
        eighthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.headlineMediumSize, TextStyleValues.headlineMediumWeight, TextStyleValues.headlineMediumFont, TextStyleValues.headlineMediumTracking, TextStyleValues.headlineMediumLineHeight, null, null, 16645977);
        ninthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.headlineSmallSize, TextStyleValues.headlineSmallWeight, TextStyleValues.headlineSmallFont, TextStyleValues.headlineSmallTracking, TextStyleValues.headlineSmallLineHeight, null, null, 16645977);
        // Label entries: tenthStyle reads labelLarge, eleventhStyle labelMedium and twelfthStyle
        // labelSmall.
        tenthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.labelLargeSize, TextStyleValues.labelLargeWeight, TextStyleValues.labelLargeFont, TextStyleValues.labelLargeTracking, TextStyleValues.labelLargeLineHeight, null, null, 16645977);
        eleventhStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.labelMediumSize, TextStyleValues.labelMediumWeight, TextStyleValues.labelMediumFont, TextStyleValues.labelMediumTracking, TextStyleValues.labelMediumLineHeight, null, null, 16645977);
        twelfthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.labelSmallSize, TextStyleValues.labelSmallWeight, TextStyleValues.labelSmallFont, TextStyleValues.labelSmallTracking, TextStyleValues.labelSmallLineHeight, null, null, 16645977);
        // Title entries: thirteenthStyle reads titleLarge, fourteenthStyle titleMedium and
        // fifteenthStyle titleSmall.
        thirteenthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.titleLargeSize, TextStyleValues.titleLargeWeight, TextStyleValues.titleLargeFont, TextStyleValues.titleLargeTracking, TextStyleValues.titleLargeLineHeight, null, null, 16645977);
        fourteenthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.titleMediumSize, TextStyleValues.titleMediumWeight, TextStyleValues.titleMediumFont, TextStyleValues.titleMediumTracking, TextStyleValues.titleMediumLineHeight, null, null, 16645977);
        fifteenthStyle = M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.titleSmallSize, TextStyleValues.titleSmallWeight, TextStyleValues.titleSmallFont, TextStyleValues.titleSmallTracking, TextStyleValues.titleSmallLineHeight, null, null, 16645977);
        // The alt entries go through the same call shape, in the same body, display, headline,
        // label and title order; they run inside this initializer, so an exception in any of them
        // also fails class initialisation.
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altBodyLargeSize, TextStyleValues.altBodyLargeWeight, TextStyleValues.altBodyLargeFont, TextStyleValues.altBodyLargeTracking, TextStyleValues.altBodyLargeLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altBodyMediumSize, TextStyleValues.altBodyMediumWeight, TextStyleValues.altBodyMediumFont, TextStyleValues.altBodyMediumTracking, TextStyleValues.altBodyMediumLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altBodySmallSize, TextStyleValues.altBodySmallWeight, TextStyleValues.altBodySmallFont, TextStyleValues.altBodySmallTracking, TextStyleValues.altBodySmallLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altDisplayLargeSize, TextStyleValues.altDisplayLargeWeight, TextStyleValues.altDisplayLargeFont, TextStyleValues.altDisplayLargeTracking, TextStyleValues.altDisplayLargeLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altDisplayMediumSize, TextStyleValues.altDisplayMediumWeight, TextStyleValues.altDisplayMediumFont, TextStyleValues.altDisplayMediumTracking, TextStyleValues.altDisplayMediumLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altDisplaySmallSize, TextStyleValues.altDisplaySmallWeight, TextStyleValues.altDisplaySmallFont, TextStyleValues.altDisplaySmallTracking, TextStyleValues.altDisplaySmallLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altHeadlineLargeSize, TextStyleValues.altHeadlineLargeWeight, TextStyleValues.altHeadlineLargeFont, TextStyleValues.altHeadlineLargeTracking, TextStyleValues.altHeadlineLargeLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altHeadlineMediumSize, TextStyleValues.altHeadlineMediumWeight, TextStyleValues.altHeadlineMediumFont, TextStyleValues.altHeadlineMediumTracking, TextStyleValues.altHeadlineMediumLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altHeadlineSmallSize, TextStyleValues.altHeadlineSmallWeight, TextStyleValues.altHeadlineSmallFont, TextStyleValues.altHeadlineSmallTracking, TextStyleValues.altHeadlineSmallLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altLabelLargeSize, TextStyleValues.altLabelLargeWeight, TextStyleValues.altLabelLargeFont, TextStyleValues.altLabelLargeTracking, TextStyleValues.altLabelLargeLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altLabelMediumSize, TextStyleValues.altLabelMediumWeight, TextStyleValues.altLabelMediumFont, TextStyleValues.altLabelMediumTracking, TextStyleValues.altLabelMediumLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altLabelSmallSize, TextStyleValues.altLabelSmallWeight, TextStyleValues.altLabelSmallFont, TextStyleValues.altLabelSmallTracking, TextStyleValues.altLabelSmallLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altTitleLargeSize, TextStyleValues.altTitleLargeWeight, TextStyleValues.altTitleLargeFont, TextStyleValues.altTitleLargeTracking, TextStyleValues.altTitleLargeLineHeight, null, null, 16645977);
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altTitleMediumSize, TextStyleValues.altTitleMediumWeight, TextStyleValues.altTitleMediumFont, TextStyleValues.altTitleMediumTracking, TextStyleValues.altTitleMediumLineHeight, null, null, 16645977);
        // Last call: it reads the altTitleSmall entries, mirroring fifteenthStyle's titleSmall
        // inputs.
        M0_2Kt.a(TextStyle.Companion, textStyle, 0L, TextStyleValues.altTitleSmallSize, TextStyleValues.altTitleSmallWeight, TextStyleValues.altTitleSmallFont, TextStyleValues.altTitleSmallTracking, TextStyleValues.altTitleSmallLineHeight, null, null, 16645977);
    }
}
