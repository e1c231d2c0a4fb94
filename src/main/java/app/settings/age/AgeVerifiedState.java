/*
 * A single shared age-verification choice for the verified case. It supplies a fixed id, a title
 * resource and the display name "Verified". It uses the same subtitle resource as the not-verified
 * state. Equality checks only the type, so any instance equals INSTANCE.
 */
package app.settings.age;

import androidx.annotation.NonNull;

import com.kyivstar.tv.nonmarket.R;

public final class AgeVerifiedState extends AgeVerificationState {

    public static final AgeVerifiedState INSTANCE = new AgeVerifiedState();

    @NonNull
    @Override
    public String getId() {
        return "age_verified";
    }

    @NonNull
    @Override
    public Integer getTitleResId() {
        return R.string.settings_age_21_variant_verified;
    }

    @NonNull
    @Override
    public Integer getSubtitleResId() {
        return R.string.settings_age_21_changed;
    }

    @Override
    public String toString() {
        return "Verified";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof AgeVerifiedState;
    }

    @Override
    public int hashCode() {
        return -1473182347;
    }
}
