/*
 * Abstract base for catalog items that Jackson decodes by type: the "assetType" property picks the
 * concrete subclass from the JsonSubTypes table, and each subclass's getType writes the tag back
 * under that property on serialization. Most members are plain JSON-mapped fields with getters and
 * setters. equals and hashCode use the same five fields: id, name, provider name, provider
 * external id and purchased flag. The constructor passes the id to JsonParcelable and stores it
 * with null turned into empty, which isValid treats as invalid.
 */
package com.lordeLio.dto.assets;

import android.text.TextUtils;

import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Objects;

import java.util.List;

/**
 * The names here are the values expected in the "assetType" property; an asset of type SERIES, for
 * example, is decoded as a TvShow.
 */
@JsonSubTypes({
        @JsonSubTypes.Type(name = "MOVIE", value = Movie.class),
        @JsonSubTypes.Type(name = "SERIES", value = TvShow.class),
        @JsonSubTypes.Type(name = "EPISODE", value = TvEpisode.class),
        @JsonSubTypes.Type(name = "EXTERNAL_VOD", value = ExternalVod.class),
        @JsonSubTypes.Type(name = "LIVE_CHANNEL", value = LiveChannel.class),
        @JsonSubTypes.Type(name = "CREW", value = CrewResponse.class),
        @JsonSubTypes.Type(name = "SPORT_EVENT", value = SportEventResponse.class),
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "assetType")
public abstract class Asset extends JsonParcelable {
    @JsonProperty(value = "slug")
    protected String slug;
    @JsonProperty("name")
    protected String mName = "";
    @JsonProperty("protectedAsset")
    protected boolean mProtected;
    @JsonProperty("watched")
    protected boolean watched = false;
    @JsonProperty("assetId")
    protected String mId;
    @JsonProperty("ageRestriction")
    private String ageRestriction;
    @JsonProperty("localizedSubtitlesLanguages")
    private List<String> localizedSubtitlesLanguages;
    @JsonProperty("localizedAudioTracksLanguages")
    private List<String> localizedAudioTracks;
    @JsonProperty("localizedSubtitles")
    protected List<LocalizedSubtitle> localizedSubtitles;
    @JsonProperty("drmRequired")
    private boolean isDrmRequired;
    @JsonProperty("introEnd")
    private Integer introEnd;
    @JsonProperty("countryOrigin")
    private List<String> countryOrigin;
    @JsonProperty("purchased")
    private Boolean isPurchased;
    @JsonProperty("pinValidated")
    private Boolean pinValidated;
    @JsonProperty("notRecommended")
    private Boolean notRecommended;

    @JsonProperty("providerName")
    private String providerName;
    @JsonProperty("providerExternalId")
    private String providerExternalId;

    public Asset(String id) {
        super(id);
        // Turning null into "" keeps mId non-null, so equals can call mId.equals directly, and
        // isValid reports false for such an asset.
        mId = id != null ? id : "";
    }

    // Each subclass returns a fixed constant, and this annotation makes it the "assetType" value
    // written out, matching the tag read through JsonTypeInfo.
    @JsonProperty("assetType")
    public abstract AssetType getType();

    public String getAgeRestriction() {
        return ageRestriction;
    }

    public List<String> getCountryOrigin() {
        return countryOrigin;
    }

    public String getId() {
        return mId;
    }

    public Integer getIntroEnd() {
        return introEnd;
    }

    public boolean getIsDrmRequired() {
        return isDrmRequired;
    }

    public List<String> getLocalizedAudioTracks() {
        return localizedAudioTracks;
    }

    public List<LocalizedSubtitle> getLocalizedSubtitles() {
        return localizedSubtitles;
    }

    public List<String> getLocalizedSubtitlesLanguages() {
        return localizedSubtitlesLanguages;
    }

    public String getName() {
        return mName;
    }

    public String getProviderExternalId() {
        return providerExternalId;
    }

    public String getProviderName() {
        return providerName;
    }

    public Boolean getPurchased() {
        return isPurchased;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public int hashCode() {
        // Built from the same fields equals compares, so assets that are equal hash alike; the
        // class check in equals plays no part in the hash.
        return Objects.hash(mId, mName, providerName, providerExternalId, isPurchased);
    }

    public Boolean isPinValidated() {
        return pinValidated;
    }

    public boolean isProtected() {
        return mProtected;
    }

    public Boolean isPurchased() {
        return isPurchased;
    }

    public boolean isValid() {
        // TextUtils.isEmpty is true for null and for "", so an asset created with a null id is
        // invalid.
        return !TextUtils.isEmpty(mId);
    }

    public boolean isWatched() {
        return watched;
    }

    public Boolean notRecommended() {
        return notRecommended;
    }

    public void setAgeRestriction(String ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public void setCountryOrigin(List<String> countryOrigin) {
        this.countryOrigin = countryOrigin;
    }

    public void setIsDrmRequired(boolean isDrmRequired) {
        this.isDrmRequired = isDrmRequired;
    }

    public void setLocalizedAudioTracks(List<String> localizedAudioTracks) {
        this.localizedAudioTracks = localizedAudioTracks;
    }

    public void setLocalizedSubtitles(List<LocalizedSubtitle> localizedSubtitles) {
        this.localizedSubtitles = localizedSubtitles;
    }

    public void setLocalizedSubtitlesLanguages(List<String> localizedSubtitlesLanguages) {
        this.localizedSubtitlesLanguages = localizedSubtitlesLanguages;
    }

    public void setNotRecommended(Boolean notRecommended) {
        // A null argument is stored as FALSE, so after this call notRecommended() does not return
        // null.
        this.notRecommended = Objects.requireNonNullElse(notRecommended, Boolean.FALSE);
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact runtime classes means a Movie never equals a TvShow, even with identical
        // field values; LiveChannel overrides this method with its own id rule.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Asset that = (Asset) object;
        // mId is non-null by the constructor's rule, so it is compared directly; the other fields
        // may be null and go through Objects.equals.
        return (mId.equals(that.mId))
                && Objects.equals(mName, that.mName)
                && Objects.equals(providerName, that.providerName)
                && Objects.equals(providerExternalId, that.providerExternalId)
                && Objects.equals(isPurchased, that.isPurchased);

    }
}
