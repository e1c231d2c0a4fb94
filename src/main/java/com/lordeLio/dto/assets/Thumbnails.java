/*
 * Holds thumbnail settings read from JSON: frames per second and a URL pattern, defaulting to 0
 * and an empty string.
 */
package com.lordeLio.dto.assets;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Thumbnails {
    public static Thumbnails Null = new Thumbnails();

    @JsonProperty("fps") public float mFps = 0.0f;
    @JsonProperty("urlPattern") public String mUrlPattern = "";
}
