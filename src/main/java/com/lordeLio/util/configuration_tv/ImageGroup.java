/*
 * Holds a vertical and a horizontal image URL bound from JSON, both defaulting to empty strings.
 * The shared Null instance stands for a missing group.
 */
package com.lordeLio.util.configuration_tv;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ImageGroup {
    public static final ImageGroup Null = new ImageGroup();
    public String getHorizontalImageUrl() {
        return mHorizontalImageUrl;
    }

    /**
     * Returns the horizontal URL, the same value as getHorizontalImageUrl.
     */
    public String getImageUrl() {
        return mHorizontalImageUrl;
    }

    public String getVerticalImageUrl() {
        return mVerticalImageUrl;
    }

    @JsonProperty("verticalImageUrl") protected String mVerticalImageUrl = "";
    @JsonProperty("horizontalImageUrl") protected String mHorizontalImageUrl = "";
}
