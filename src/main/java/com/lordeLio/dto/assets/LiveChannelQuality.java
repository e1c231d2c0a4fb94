/*
 * String constants for channel quality, matched against LiveChannel's quality field; the
 * annotation is kept in source only.
 */
package com.lordeLio.dto.assets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveChannelQuality {
    String HD = "HD";
    String SD = "SD";
}
