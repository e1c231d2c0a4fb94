/*
 * Models a movie asset for Jackson and for the JsonParcelable helper. Jackson enters through
 * create, which passes the assetId and BUILDER to JsonParcelable.get, and then fills the annotated
 * fields. Duration and lastLocation arrive under both plain and "internal." keys, and each pair
 * lands in one field. mLastLocation holds the playback position, and setLastLocationInSeconds
 * keeps a stored position from being reset to zero. Trailer detection scans the inherited streams
 * list.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.dto.play.AudioTrackMediaSource;
import com.lordeLio.dto.play.Stream;
import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixdezo.android.domain.model.play.enums.StreamType;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Movie extends Vod {
    public static final Movie Null = new Movie("");

    /**
     * BUILDER.build passes its string straight to the assetId constructor, so the built Movie
     * carries that string as its id.
     */
    public static final JsonParcelable.Builder<Movie> BUILDER = new JsonParcelable.Builder<Movie>() {
        @Override public Class<Movie> getType() {
            return Movie.class;
        }

        @Override public Movie build(String json) {
            return new Movie(json);
        }
    };
    @JsonProperty("internal.duration") protected int mDuration = 0;
    /**
     * -1 is the default before any position is known. setLastLocationInSeconds protects only
     * values above 0.
     */
    @JsonProperty("internal.lastLocation") protected int mLastLocation = -1;
    @JsonProperty("purchaseBlocked") protected boolean mPurchaseBlocked = false;
    @JsonProperty("isGeoBlocked") protected boolean mGeoBlocked = false;
    @JsonProperty("vodMetaData") protected VodMetaData mVodMetaData = VodMetaData.Null;
    @JsonProperty("internal.ad_provider_url") protected String mAdProviderUrl = "";
    @JsonProperty("internal.ads") protected Map<String, String> mAds = Collections.emptyMap();
    @JsonProperty("fastForwardingCatchUpEnabled") private Boolean fastForwardingCatchUpEnabled = true;
    @JsonProperty("audioTrackLanguageCode") protected String audioTrackLanguageCode = null;
    @JsonProperty("mediaSourceAudioTrackLanguages") protected List<AudioTrackMediaSource> mediaSourceAudioTrackLanguages = Collections.emptyList();

    public Movie(String assetId) {
        super(assetId);
    }

    /**
     * Jackson reads only assetId here. The instance it then fills comes from JsonParcelable.get
     * with this class's BUILDER.
     */
    @JsonCreator
    public static Movie create(@JsonProperty("assetId") String assetId) {
        return JsonParcelable.get(assetId, BUILDER);
    }

    /**
     * Maps the plain "duration" key onto the same field as "internal.duration", so whichever key
     * Jackson reads last sets the value.
     */
    @JsonProperty("duration")
    private void setDurationInSeconds(int value) {
        mDuration = value;
    }

    public String getAd(String key) {
        return mAds.get(key);
    }

    public String getAdProviderUrl() {
        return mAdProviderUrl;
    }

    public String getAudioTrackLanguageCode() {
        return audioTrackLanguageCode;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override public Boolean getFastForwardingCatchUpEnabled() {
        return fastForwardingCatchUpEnabled;
    }

    public int getLastLocation() {
        return mLastLocation;
    }

    public List<AudioTrackMediaSource> getMediaSourceAudioTrackLanguages() {
        return mediaSourceAudioTrackLanguages;
    }

    @Override public AssetType getType() {
        return AssetType.Movie;
    }

    public VodMetaData getVodMetaData() {
        return mVodMetaData;
    }

    /**
     * mAds defaults to an empty map, so this stays false unless "internal.ads" is deserialized
     * with at least one entry.
     */
    public boolean hasAds() {
        return !mAds.isEmpty();
    }

    /**
     * Returns true on the first stream typed Trailer. A null streams list inherited from Vod
     * counts as no trailer.
     */
    public boolean hasTrailer() {
        if (streams == null) return false;
        for (Stream stream : streams) {
            if (stream.getType() == StreamType.Trailer) return true;
        }
        return false;
    }

    public boolean isGeoBlocked() {
        return mGeoBlocked;
    }

    @Override public void setFastForwardingCatchUpEnabled(Boolean fastForwardingCatchUpEnabled) {
        this.fastForwardingCatchUpEnabled = fastForwardingCatchUpEnabled;
    }

    @JsonProperty("lastLocation")
    public void setLastLocation(int value) {
        mLastLocation = value;
    }

    /**
     * Unless forceUpdate is set, a zero never overwrites a stored positive position. With
     * mLastLocation 120, passing 0 keeps 120, while passing 45, or forcing 0, stores the new
     * value.
     */
    public void setLastLocationInSeconds(int lastLocation, Boolean forceUpdate) {
        if (forceUpdate || !(lastLocation == 0 && mLastLocation > 0)) {
            mLastLocation = lastLocation;
        }
    }

    public void setPurchaseBlocked(boolean purchaseBlocked) {
        mPurchaseBlocked = purchaseBlocked;
    }
}
