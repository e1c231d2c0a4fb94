/*
 * Externally hosted video asset built on Movie, adding duration and view count from JSON.
 * Instances are created the same way as other assets, through create, which passes the assetId and
 * a builder to JsonParcelable.get. getType reports YouTubeAsset rather than Movie.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ExternalVod extends Movie {
    public static final ExternalVod Null = new ExternalVod("");

    public static ExternalVod cast(Object value) {
        // Any value that is not an ExternalVod, null included, yields the shared Null instance, so
        // callers get neither an exception nor null.
        return (value instanceof ExternalVod) ? (ExternalVod) value : Null;
    }

    /**
     * Gives get the target class and a way to construct an instance from an id.
     */
    public static final JsonParcelable.Builder<ExternalVod> BUILDER = new JsonParcelable.Builder<>() {
        @Override
        public Class<ExternalVod> getType() {
            return ExternalVod.class;
        }

        @Override
        public ExternalVod build(String id) {
            return new ExternalVod(id);
        }
    };

    @JsonProperty("duration")
    protected int mDuration = 0;
    @JsonProperty("viewCount")
    protected int mViewCount = 0;

    public ExternalVod(String id) {
        super(id);
    }

    @JsonCreator
    public static ExternalVod create(@JsonProperty("assetId") String jsonValue) {
        return get(jsonValue, BUILDER);
    }

    @Override
    public AssetType getType() {
        return AssetType.YouTubeAsset;
    }

    public int getViewCount() {
        return mViewCount;
    }
}
