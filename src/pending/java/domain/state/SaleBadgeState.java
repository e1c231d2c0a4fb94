package domain.state;

import c2.o0_2;

import com.kyivstar.tv.nonmarket.R;

import theme.ColorTokens;

import tv.oneplusone.core.common.resources.PopcornText;

public final class SaleBadgeState extends BadgeStateBase {
    public static final SaleBadgeState sale = new SaleBadgeState(
            new PopcornText(5, R.string.badge_state_sale, null),
            ColorTokens.promoBadgeColor,
            new o0_2(ColorTokens.promoBadgeBackground)
    );

    public SaleBadgeState(PopcornText text, long code, o0_2 action) {
        super(text, code, action);
    }

    @Override
    public boolean equals(Object object) {
        // Any two SaleBadgeState instances are equal regardless of text, code or action, so
        // comparisons treat it as a single state.
        return this == object || object instanceof SaleBadgeState;
    }

    @Override
    public int hashCode() {
        // Constant hash matches the type-only equality above; changing equals to compare fields
        // requires changing this too.
        return 1443838492;
    }

    @Override
    public String toString() {
        return "Promo";
    }
}
