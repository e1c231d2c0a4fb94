/*
 * Represents the sale badge state, exposed as the shared sale instance built from a
 * string-resource label, ColorTokens.promoBadgeColor as code and a solid background color.
 */
package domain.state;

import androidx.compose.ui.graphics.SolidColor;

import com.kyivstar.tv.nonmarket.R;

import theme.ColorTokens;

import tv.oneplusone.core.common.resources.PopcornText;

public final class SaleBadgeState extends BadgeStateBase {
    public static final SaleBadgeState sale = new SaleBadgeState(
            new PopcornText("", R.string.badge_state_sale, java.util.Collections.emptyList()),
            ColorTokens.promoBadgeColor,
            ColorTokens.solidColor(ColorTokens.promoBadgeBackground)
    );

    public SaleBadgeState(PopcornText text, long code, SolidColor action) {
        super(text, code, action);
    }

    @Override
    public boolean equals(Object object) {
        // Every instance equals every other regardless of fields, matching the constant hashCode;
        // toString reports "Promo" for all of them.
        return this == object || object instanceof SaleBadgeState;
    }

    @Override
    public int hashCode() {
        return 1443838492;
    }

    @Override
    public String toString() {
        return "Promo";
    }
}
