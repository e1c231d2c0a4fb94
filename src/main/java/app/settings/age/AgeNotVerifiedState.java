/*
 * A single shared age-verification choice for the not-verified case. It supplies a fixed id,
 * string resources for its title and subtitle, and the display name "NotVerified". Any
 * AgeNotVerifiedState equals INSTANCE, because equality checks only the type.
 */
package app.settings.age;

import androidx.annotation.NonNull;

import com.kyivstar.tv.nonmarket.R;

public final class AgeNotVerifiedState extends AgeVerificationState {

    public static final AgeNotVerifiedState INSTANCE = new AgeNotVerifiedState();

    @NonNull
    @Override
    public String getId() {
        return "age_not_verified";
    }

    @NonNull
    @Override
    public Integer getTitleResId() {
        return R.string.settings_age_21_variant_not_verified;
    }

    @NonNull
    @Override
    public Integer getSubtitleResId() {
        return R.string.settings_age_21_changed;
    }

    @Override
    public String toString() {
        return "NotVerified";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof AgeNotVerifiedState;
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance that equals another also has the same hash.
        return -773478162;
    }
}
