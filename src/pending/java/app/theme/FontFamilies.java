package app.theme;

import com.kyivstar.tv.nonmarket.R;

import collections.ArrayHelpers;

import fonts.FontEntry;
import fonts.FontListFamily;
import fonts.TextWeight;

/**
 * Builds the two app font families once, when the class loads.
 */
public abstract class FontFamilies {
    public static final FontListFamily montserratFamily;
    public static final FontListFamily ibmPlexSansFamily;

    static {
        // The same weight objects are reused for both families, so Montserrat and IBM Plex Sans
        // entries match weight for weight.
        TextWeight light = TextWeight.LIGHT;
        FontEntry montserratLight = android.support.v4.media.session.b_2.d(R.font.montserrat_light_300, light);
        TextWeight regular = TextWeight.REGULAR;
        FontEntry montserratRegular = android.support.v4.media.session.b_2.d(R.font.montserrat_regular_400, regular);
        TextWeight medium = TextWeight.MEDIUM;
        FontEntry montserratMedium = android.support.v4.media.session.b_2.d(R.font.montserrat_medium_500, medium);
        TextWeight semiBold = TextWeight.SEMI_BOLD;
        FontEntry montserratSemiBold = android.support.v4.media.session.b_2.d(R.font.montserrat_semi_bold_600, semiBold);
        TextWeight bold = TextWeight.BOLD;
        // Five Montserrat faces in ascending weight order, light through bold.
        FontEntry[] montserratFonts = {
                montserratLight,
                montserratRegular,
                montserratMedium,
                montserratSemiBold,
                android.support.v4.media.session.b_2.d(R.font.montserrat_bold_700, bold)
        };
        montserratFamily = new FontListFamily(ArrayHelpers.asList(montserratFonts));

        // Same five weights as Montserrat, in the same order, using the IBM Plex Sans resources.
        FontEntry[] ibmPlexSansFonts = {
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_light, light),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans, regular),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_medium, medium),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_semibold, semiBold),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_bold, bold)
        };
        ibmPlexSansFamily = new FontListFamily(ArrayHelpers.asList(ibmPlexSansFonts));
    }
}
