/*
 * Immutable pair of an image translation position and a scale factor, defaulting to CENTER and
 * 1.0.
 */
package app.home.background;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.ImageTranslationPosition;

public final class ImageScaleState {
    public final ImageTranslationPosition position;
    public final float scaleValue;

    public ImageScaleState() {
        this(ImageTranslationPosition.CENTER, 1.0f);
    }

    public ImageScaleState(ImageTranslationPosition position, float scaleValue) {
        this.position = position;
        this.scaleValue = scaleValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageScaleState)) {
            return false;
        }
        ImageScaleState that = (ImageScaleState) other;
        // Positions are compared by reference, so two states match only when they hold the
        // identical position object.
        if (this.position != that.position) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.scaleValue, that.scaleValue) == 0;
    }

    @Override
    public final int hashCode() {
        // Calls position.hashCode(), so this requires a non-null position.
        return Float.hashCode(this.scaleValue) + (this.position.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImageScaleState(position=" + this.position + ", scaleValue=" + this.scaleValue + ")";
    }
}
