/*
 * Models a series asset with its seasons, duration, last position and season statistics from JSON,
 * plus a source-only UpdateAction int that callers set outside JSON. Jackson builds it through
 * create and then passes the seasons list to setSeasons, which points each season's mTvShow back
 * at this show so that TvSeason.isValid can consult it. getSeasons and findSeasonByNumber both
 * handle a missing list. findSeasonByNumber falls back to the first season when no number matches.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class TvShow extends Vod {
    public static final TvShow Null = new TvShow("");

    public static final JsonParcelable.Builder<TvShow> BUILDER = new JsonParcelable.Builder<TvShow>() {
        @Override public Class<TvShow> getType() {
            return TvShow.class;
        }

        @Override public TvShow build(String json) {
            return new TvShow(json);
        }
    };

    @JsonProperty("seasons") private List<TvSeason> mSeasons;
    /**
     * Not serialized. It starts at UpdateAction.None and changes only through
     * setUpdateTvShowAction.
     */
    @JsonIgnore private int mUpdateTvShowAction = UpdateAction.None;
    @JsonProperty("duration") protected int mDuration = 0;
    /**
     * -1 means no position yet. Unlike Movie, setLastLocation stores any value without guarding
     * against zero.
     */
    @JsonProperty("lastLocation") protected int mLastLocation = -1;
    @JsonProperty("activeSeasonsCount") protected int activeSeasonsCount;
    @JsonProperty("avgDuration") protected int avgDuration;

    public TvShow(String assetId) {
        super(assetId);
    }

    public static TvShow cast(Object object) {
        if (object instanceof TvShow) {
            return (TvShow) object;
        }
        return TvShow.Null;
    }

    @JsonCreator
    public static TvShow create(@JsonProperty("assetId") String assetId) {
        return JsonParcelable.get(assetId, BUILDER);
    }

    /**
     * Jackson prefers this annotated setter over the same-named field, which is how every
     * deserialized season gets linked back to this show.
     */
    @JsonProperty("seasons")
    private void setSeasons(List<TvSeason> seasons) {
        // A null list is stored as is, and the back-links are set before the list is stored.
        if (seasons != null) {
            for (TvSeason tvSeason : seasons) {
                tvSeason.mTvShow = this;
            }
        }
        mSeasons = seasons;
    }

    /**
     * A null or empty list yields TvSeason.Null. Otherwise the first season with the matching
     * number wins.
     */
    public TvSeason findSeasonByNumber(int seasonNumber) {
        if (mSeasons == null || mSeasons.isEmpty()) {
            return TvSeason.Null;
        }
        for (TvSeason season : getSeasons()) {
            if (season.getNumber() == seasonNumber) {
                return season;
            }
        }

        // No match falls back to the list's first element, not to Null. Asking for season 9 of a
        // two-season show returns whichever season is listed first.
        return mSeasons.get(0);
    }

    public int getActiveSeasonsCount() {
        return activeSeasonsCount;
    }

    public int getAvgDuration() {
        return avgDuration;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getLastLocation() {
        return mLastLocation;
    }

    /**
     * Never returns null. A missing list comes back as an empty list that cannot be modified.
     */
    public List<TvSeason> getSeasons() {
        return mSeasons != null ? mSeasons : Collections.emptyList();
    }

    @Override public AssetType getType() {
        return AssetType.TvShow;
    }

    @UpdateAction
    public int getUpdateAction() {
        return mUpdateTvShowAction;
    }

    public void setActiveSeasonsCount(final int activeSeasonsCount) {
        this.activeSeasonsCount = activeSeasonsCount;
    }

    public void setAvgDuration(final int avgDuration) {
        this.avgDuration = avgDuration;
    }

    public void setDuration(final int duration) {
        mDuration = duration;
    }

    public void setLastLocation(final int location) {
        mLastLocation = location;
    }

    public void setUpdateTvShowAction(@UpdateAction int action) {
        mUpdateTvShowAction = action;
    }

    @Override
    public String toString() {
        // Includes only the seasons list and the update action. The asset id, durations and
        // position are left out.
        String sb = "TvShow{" +
            ", mSeasons=" + mSeasons +
            ", mUpdateTvShowAction=" + mUpdateTvShowAction +
            '}';
        return sb;
    }

    /**
     * The annotation is discarded at compile time, so at runtime setUpdateTvShowAction accepts any
     * int, not just these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateAction {
        int None = 0;
        int Current = 1;
        int FetchNext = 2;
    }
}
