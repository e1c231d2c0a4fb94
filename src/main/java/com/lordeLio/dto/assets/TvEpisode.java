/*
 * Extends Movie with season and episode numbers plus the id and name of the parent series, all
 * read from JSON. Jackson builds it through create, which passes the assetId and this class's own
 * BUILDER to JsonParcelable.get, so the episode builder is used rather than Movie's. cast always
 * hands back a non-null TvEpisode.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TvEpisode extends Movie {
    public static final TvEpisode Null = new TvEpisode("");

    public static final JsonParcelable.Builder<TvEpisode> BUILDER = new JsonParcelable.Builder<TvEpisode>() {
        @Override public Class<TvEpisode> getType() {
            return TvEpisode.class;
        }

        @Override public TvEpisode build(String json) {
            return new TvEpisode(json);
        }
    };
    @JsonProperty("seasonNumber") protected int mSeasonNumber = 0;
    @JsonProperty("episodeNumber") protected int mEpisodeNumber = 0;
    @JsonProperty("seriesId") protected String mTvShowId = "";
    @JsonProperty("seriesName") protected String mTvShowName = "";

    public TvEpisode(String assetId) {
        super(assetId);
    }

    /**
     * Anything that is not a TvEpisode, including null, yields the shared Null instance with an
     * empty asset id.
     */
    public static TvEpisode cast(Object object) {
        if (object instanceof TvEpisode) {
            return (TvEpisode) object;
        }
        return TvEpisode.Null;
    }

    /**
     * Hides Movie.create, so Jackson resolves this creator for TvEpisode and the builder produces
     * a TvEpisode.
     */
    @JsonCreator
    public static TvEpisode create(@JsonProperty("assetId") String assetId) {
        return JsonParcelable.get(assetId, BUILDER);
    }

    public int getEpisodeNumber() {
        return mEpisodeNumber;
    }

    public int getSeasonNumber() {
        return mSeasonNumber;
    }

    public String getTvShowId() {
        return mTvShowId;
    }

    public String getTvShowName() {
        return mTvShowName;
    }

    @Override public AssetType getType() {
        return AssetType.TvEpisode;
    }

    /**
     * Includes the inherited mLastLocation and closingCreditsStart but leaves out the series name
     * and the other Movie fields.
     */
    @Override public String toString() {
        return "TvEpisode{" +
            "mSeasonNumber=" + mSeasonNumber +
            ", mEpisodeNumber=" + mEpisodeNumber +
            ", mLastLocation=" + mLastLocation +
            ", closingCreditsStart=" + closingCreditsStart +
            ", mTvShowId='" + mTvShowId + '\'' +
            '}';
    }
}
