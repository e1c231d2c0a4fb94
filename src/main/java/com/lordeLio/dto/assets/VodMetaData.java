/*
 * Holds one thumbnails value that defaults to Thumbnails.Null, plus a shared default instance in
 * the static Null field.
 */
package com.lordeLio.dto.assets;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VodMetaData {

    @SuppressWarnings("unused")
    public static VodMetaData Null = new VodMetaData();

    @JsonProperty("thumbnails")
    private final Thumbnails mThumbnails = Thumbnails.Null;

    public Thumbnails thumbnails() {
        return mThumbnails;
    }

}
