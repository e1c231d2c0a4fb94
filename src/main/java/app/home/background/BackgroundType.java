/*
 * A UiItem holding the app background color resource id, fixed at construction, so every instance
 * equals every other and hashes to that id.
 */
package app.home.background;

import com.kyivstar.tv.nonmarket.R;

import app.dispatch.StringBuilderUtils;

public final class BackgroundType extends UiItem {
    public final int color;

    public BackgroundType() {
        this.color = R.color.app_background_color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BackgroundType) {
            BackgroundType that = (BackgroundType) other;
            if (this.color == that.color) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.color;
    }

    @Override
    public final String toString() {
        // Formatting is handed to StringBuilderUtils.surround with the color id, a prefix and a
        // closing parenthesis.
        return StringBuilderUtils.surround(this.color, "BackgroundType(color=", ")");
    }
}
