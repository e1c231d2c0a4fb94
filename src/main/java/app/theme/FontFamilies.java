/*
 * Defines two Compose font families, Montserrat and IBM Plex Sans, each built from five bundled
 * font resources at light, normal, medium, semi-bold and bold weights. It exposes them through the
 * aliases main and code.
 */
package app.theme;

import com.kyivstar.tv.nonmarket.R;

import kotlin.collections.ArraysKt;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontFamilies {
    /**
     * Set in the static block; static initializers run in source order, so the main and code
     * aliases further down read this field only after it has been assigned, and moving them above
     * the block would leave them null.
     */
    public static final FontListFontFamily montserratFamily;
    public static final FontListFontFamily ibmPlexSansFamily;

    static {
        // Each FontWeight is fetched once and reused for both families, so the two lists pair the
        // same five weights in the same order.
        FontWeight light = FontWeight.Companion.getLight();
        Font montserratLight = android.support.v4.media.session.b_2.d(R.font.montserrat_light_300, light);
        FontWeight regular = FontWeight.Companion.getNormal();
        Font montserratRegular = android.support.v4.media.session.b_2.d(R.font.montserrat_regular_400, regular);
        FontWeight medium = FontWeight.Companion.getMedium();
        Font montserratMedium = android.support.v4.media.session.b_2.d(R.font.montserrat_medium_500, medium);
        FontWeight semiBold = FontWeight.Companion.getSemiBold();
        Font montserratSemiBold = android.support.v4.media.session.b_2.d(R.font.montserrat_semi_bold_600, semiBold);
        FontWeight bold = FontWeight.Companion.getBold();
        Font[] montserratFonts = {
                montserratLight,
                montserratRegular,
                montserratMedium,
                montserratSemiBold,
                android.support.v4.media.session.b_2.d(R.font.montserrat_bold_700, bold)
        };
        // ArraysKt.asList turns the array into a fixed-size list, the form the FontListFontFamily
        // constructor takes.
        montserratFamily = new FontListFontFamily(ArraysKt.asList(montserratFonts));

        Font[] ibmPlexSansFonts = {
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_light, light),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans, regular),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_medium, medium),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_semibold, semiBold),
                android.support.v4.media.session.b_2.d(R.font.ibm_plex_sans_bold, bold)
        };
        ibmPlexSansFamily = new FontListFontFamily(ArraysKt.asList(ibmPlexSansFonts));
    }

    /** The Compose screens' main text family. */
    public static final FontListFontFamily main = montserratFamily;
    /** The family of sign-in codes shown for typing on another device. */
    public static final FontListFontFamily code = ibmPlexSansFamily;
}
