/*
 * Live TV channel asset, created through create and then filled from JSON fields and annotated
 * setters. Logo and cover come first from the inherited images list; otherwise a URL is built from
 * the first imagesSource entry's file tagged STBCHLOGO or STBCHCOVER. Streams build up across
 * setStreams calls in an insertion-ordered set, where a later equal stream replaces the earlier
 * one. Validity depends on the channel type, and channels sort by their number.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.dto.billing.MinimalPriceProduct;
import com.lordeLio.dto.billing.PaymentLabel;
import com.lordeLio.dto.play.Stream;
import com.lordeLio.util.serialization.JsonParcelable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class LiveChannel extends Vod implements Comparable<LiveChannel> {

    public static final LiveChannel Null = new LiveChannel("");

    public static final JsonParcelable.Builder<LiveChannel> BUILDER = new JsonParcelable.Builder<>() {
        @Override
        public Class<LiveChannel> getType() {
            return LiveChannel.class;
        }

        @Override
        public LiveChannel build(String id) {
            return new LiveChannel(id);
        }
    };

    /**
     * Stored instead of any futureSavedDays value that is zero or negative.
     */
    private static final int EPG_DAYS_IN_FUTURE = 1;
    /**
     * Image file type tags used to pick the cover and the logo out of an image source entry.
     */
    private static final String STBCHCOVER = "STBCHCOVER";
    private static final String STBCHLOGO = "STBCHLOGO";
    @JsonProperty("fastForwardingCatchUpEnabled")
    private Boolean fastForwardingCatchUpEnabled;
    @JsonProperty("tier")
    protected AssetTierResponse tier;
    @JsonProperty("internal.offset")
    private int mOffset;
    @JsonProperty("internal.media")
    protected Set<Stream> mStreams;

    @JsonProperty("assetVideoRatio")
    protected String mAspectRatio;
    @JsonProperty(value = "minimalPriceProduct")
    protected MinimalPriceProduct minimalPriceProduct;
    @JsonProperty("preroll")
    private String preroll;
    @JsonProperty("marking")
    private String marking;

    /**
     * -1 means no number was given; compareTo places such channels before those numbered 0 and up.
     */
    @JsonProperty("number")
    protected int mNumber = -1;
    @JsonProperty("timeZone")
    protected int mTimeZone = 0;
    @JsonProperty("premium")
    protected boolean mPremium = false;
    @JsonProperty("canBePlayed")
    protected boolean mCanBePlayed = false;
    @JsonProperty("catchupEnabled")
    protected boolean mCatchupEnabled = false;
    @JsonProperty("catchupId")
    protected String mCatchupId = "";
    @JsonProperty("onWatchList")
    protected boolean mInFavorites = false;
    @JsonProperty("accessInfo")
    public AccessInfoResponse accessInfo;
    @JsonProperty("url")
    protected String mUrl = "";
    @JsonProperty("displayName")
    protected String mDisplayName = "";
    @JsonProperty("pastSavedDays")
    protected int mEpgDaysInPast = 0;
    @JsonProperty("futureSavedDays")
    protected int mEpgDaysInFuture = 0;
    /**
     * Defaults to SD, so isHdQuality is true only when the JSON quality is exactly "HD", with case
     * significant.
     */
    @JsonProperty("quality")
    protected String mQuality = LiveChannelQuality.SD;
    /**
     * Unknown by default, which is neither Virtual nor IP, so isValid returns false unless the
     * JSON supplies one of those types.
     */
    @JsonProperty("type")
    protected LiveChannelType mChannelType = LiveChannelType.Unknown;
    @JsonProperty(value = "paymentLabel")
    protected PaymentLabel paymentLabel;
    @JsonProperty(value = "trailerUrl")
    private String trailerUrl;

    @JsonProperty(value = "posterUrl")
    private String posterUrl;

    public LiveChannel(String id) {
        super(id);
    }

    @JsonCreator
    public static LiveChannel create(@JsonProperty("assetId") String jsonValue) {
        return get(jsonValue, BUILDER);
    }


    /**
     * Takes the first file tagged STBCHCOVER and joins it to the entry's base URL with "/": base
     * "img/ch" and file "c.jpg" give "img/ch/c.jpg". It returns null when no file has that tag.
     */
    private static String mapCoverUrl(AssetsImageEntityResponse assetsImageEntityResponse) {
        ImgFile filter = null;
        for (ImgFile imgFile : assetsImageEntityResponse.getImageFilesOrEmpty()) {
            if (STBCHCOVER.equals(imgFile.getType())) {
                filter = imgFile;
                break;
            }
        }

        if (filter == null) return null;

        return assetsImageEntityResponse.getUrl() + "/" + filter.getFileName();
    }

    /**
     * Same lookup as mapCoverUrl, but for the file tagged STBCHLOGO.
     */
    private static String mapLogoUrl(AssetsImageEntityResponse assetsImageEntityResponse) {
        ImgFile filter = null;
        for (ImgFile imgFile : assetsImageEntityResponse.getImageFilesOrEmpty()) {
            if (STBCHLOGO.equals(imgFile.getType())) {
                filter = imgFile;
                break;
            }
        }

        if (filter == null) return null;

        return assetsImageEntityResponse.getUrl() + "/" + filter.getFileName();
    }

    /**
     * Jackson routes the JSON value through this setter, so parsed values are clamped. For
     * example, 0 or -3 becomes EPG_DAYS_IN_FUTURE (1), while 5 stays 5.
     */
    @JsonProperty("futureSavedDays")
    private void setEpgDaysInFuture(int epgDaysInFuture) {
        mEpgDaysInFuture = epgDaysInFuture <= 0 ? EPG_DAYS_IN_FUTURE : epgDaysInFuture;
    }

    @JsonProperty("pastSavedDays")
    private void setEpgDaysInPast(int epgDaysInPast) {
        // Negative values become 0, so -2 is stored as 0 and 7 stays 7.
        mEpgDaysInPast = Math.max(epgDaysInPast, 0);
    }

    public String aspectRatio() {
        return mAspectRatio;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Two channels with the same id are equal whatever their other fields hold; otherwise
        // Asset's five-field comparison decides.
        if (object instanceof LiveChannel && getId().equals(((LiveChannel) object).getId())) {
            return true;
        }
        return super.equals(object);
    }

    public AccessInfoResponse getAccessInfo() {
        return accessInfo;
    }

    public String getCatchupId() {
        return mCatchupId;
    }

    public LiveChannelType getChannelType() {
        return mChannelType;
    }

    public String getCover() {
        // The cover is the second image and the logo the first, so a list holding one image yields
        // no cover from it and falls through to the image source.
        if (images != null && images.size() > 1) {
            return images.get(1).getUrl();
        }

        // Only the first image source entry is searched; null is returned when neither route finds
        // a cover.
        if (imagesSource != null && !imagesSource.isEmpty()) {
            String imageUrl = mapCoverUrl(imagesSource.get(0));

            if (imageUrl != null)
                return imageUrl;
        }

        return null;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getEpgDaysInFuture() {
        return mEpgDaysInFuture;
    }

    public int getEpgDaysInPast() {
        return mEpgDaysInPast;
    }

    public String getLogo() {
        if (images != null && !images.isEmpty()) {
            return images.get(0).getUrl();
        }

        // Fallback when the images list is null or empty; only the first source entry is searched
        // for a logo file.
        if (imagesSource != null && !imagesSource.isEmpty()) {
            String imageUrl = mapLogoUrl(imagesSource.get(0));
            if (imageUrl != null) {
                return imageUrl;
            }
        }

        return null;
    }

    public String getMarking() {
        return marking;
    }

    @Override
    public MinimalPriceProduct getMinimalPriceProduct() {
        return minimalPriceProduct;
    }

    public int getNumber() {
        return mNumber;
    }

    public int getOffset() {
        return mOffset;
    }

    @Override
    public PaymentLabel getPaymentLabel() {
        return paymentLabel;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPreroll() {
        return preroll;
    }

    @Override
    public Set<Stream> getStreams() {
        // Never returns null: before any streams are set, callers get an empty immutable set.
        if (mStreams != null) {
            return mStreams;
        }

        return Collections.emptySet();
    }

    public AssetTierResponse getTier() {
        return tier;
    }

    public int getTimeZone() {
        return mTimeZone;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    @Override
    public AssetType getType() {
        return AssetType.LiveChannel;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCanBePlayed() {
        return mCanBePlayed;
    }

    public boolean isCatchupEnabled() {
        return mCatchupEnabled;
    }

    public Boolean isFastForwardingCatchUpEnabled() {
        return fastForwardingCatchUpEnabled;
    }

    public boolean isHdQuality() {
        return mQuality.equals(LiveChannelQuality.HD);
    }

    public boolean isInFavorites() {
        return mInFavorites;
    }

    public boolean isPremium() {
        return mPremium;
    }

    @Override
    public boolean isValid() {
        // Virtual channels need only the parent's check, IP channels must also be playable, and
        // any other type is always invalid.
        switch (mChannelType) {
            case Virtual:
                return super.isValid();
            case IP:
                return super.isValid() && mCanBePlayed;
            default:
                return false;
        }
    }

    public void setCatchupId(String catchupId) {
        mCatchupId = catchupId;
    }

    public void setFastForwardingCatchUpEnabled(boolean enableCatchup) {
        fastForwardingCatchUpEnabled = enableCatchup;
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    @JsonProperty("media")
    @Override
    public void setStreams(Collection<Stream> streams) {
        // A null collection leaves current streams untouched; otherwise new streams are added to
        // any already held rather than replacing them.
        if (streams != null) {
            if (mStreams == null) {
                mStreams = new LinkedHashSet<>();
            }
            for (Stream stream : streams) {
                // replace an equal stream already present with the newer one
                if (!mStreams.add(stream)) {
                    // Set.add keeps the existing element when an equal one is present, so removing
                    // it first lets the newer object in; the LinkedHashSet then iterates it last.
                    mStreams.remove(stream);
                    mStreams.add(stream);
                }
            }
        }
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "LiveChannel{"
                + "mNumber=" + mNumber
                + ", mPremium=" + mPremium
                + ", mPurchased=" + getPurchased()
                + ", mInFavorites=" + mInFavorites
                + ", mDisplayName='" + mDisplayName + '\''
                + '}';
    }

    @Override
    public int compareTo(LiveChannel liveChannel) {
        // Orders by channel number only: 5 against 12 gives -1, and 12 against 5 gives 1. Two
        // channels with the same number compare as 0 even when their ids differ.
        return mNumber == liveChannel.mNumber ? 0 : mNumber > liveChannel.mNumber ? 1 : -1;
    }
}
