/*
 * A single shared age-verification choice used when no age state is set. It supplies a fixed id
 * and the display name "Undefined". Any instance of this type equals INSTANCE.
 */
package app.settings.age;

import androidx.annotation.NonNull;

import com.kyivstar.tv.nonmarket.R;

public final class AgeUndefinedState extends AgeVerificationState {

    public static final AgeUndefinedState INSTANCE = new AgeUndefinedState();

    @NonNull
    @Override
    public String getId() {
        return "age_verification_undefined";
    }

    @NonNull
    @Override
    public Integer getTitleResId() {
        // The title and subtitle both return the same app_empty_string resource.
        return R.string.app_empty_string;
    }

    @NonNull
    @Override
    public Integer getSubtitleResId() {
        return R.string.app_empty_string;
    }

    @Override
    public String toString() {
        return "Undefined";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof AgeUndefinedState;
    }

    @Override
    public int hashCode() {
        return -2060758973;
    }
}
