/*
 * Builds a lookup table from Glide's ImageType ordinal to case numbers 1 to 3 for the three WebP
 * variants; every other type stays 0.
 */
package image.transform;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType;

    static {
        int[] iArr = new int[ImageHeaderParser.ImageType.values().length];
        // The field is assigned before the entries are filled, but all writes happen inside the
        // static initializer, so other classes see the complete table.
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = iArr;
        try {
            iArr[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
