/*
 * Abstract asset model filled by Jackson from JSON through the @JsonProperty fields and setters.
 * For "actors", "directors" and "media", Jackson uses the annotated setters, which tag each crew
 * entry with its role or merge incoming streams into a set. Getters for optional data return an
 * empty list, an empty set, a shared empty object or a new default object instead of null, while
 * the image, payment and device getters return their fields as they are. getCrew and hasDetails
 * both read the stored actor and director lists, so their results depend on which lists JSON
 * supplied.
 */
package com.lordeLio.dto.assets;

import com.lordeLio.dto.ImageEntity;
import com.lordeLio.dto.billing.MinimalPriceProduct;
import com.lordeLio.dto.billing.PaymentLabel;
import com.lordeLio.dto.billing.PaymentPackages;
import com.lordeLio.dto.play.Stream;
import com.lordeLio.dto.purchase.Promotion;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.oneplusone.core.model.crew.CrewType;

public abstract class Vod extends Asset {

    @JsonProperty("channelLogoUrl")
    protected String channelLogoUrl;
    @JsonProperty("dislikeCount")
    protected int dislikeCount;
    @JsonProperty("downloadable")
    private Boolean downloadable;
    @JsonProperty("fastForwardingCatchUpEnabled")
    private Boolean fastForwardingCatchUpEnabled;
    @JsonProperty("dislike")
    protected boolean isDisliked;
    @JsonProperty("isPopularProgramVod")
    protected boolean isPopular;
    @JsonProperty("lastViewed")
    protected LastViewed lastViewed;

    @JsonProperty("actors")
    protected List<CrewResponse> mActors;
    @JsonProperty("allowedDevices")
    protected List<String> mAllowedDevices;
    @JsonProperty("checkInCount")
    protected int mCheckInsCount;
    @JsonProperty("directors")
    protected List<CrewResponse> mDirectors;
    @JsonProperty("genresList")
    protected List<String> mGenres;
    @JsonProperty("like")
    protected boolean mIsLiked;
    @JsonProperty("likeCount")
    protected int mLikesCount;
    @JsonProperty("parentalRating")
    protected ParentalRating mParentalRating;
    @JsonProperty("promotion")
    protected Promotion mPromotion;
    @JsonProperty("ratings")
    protected List<Rating> mRatings;

    public List<CrewResponse> getActors() {
        // Returns the stored list itself, so changes made by a caller show up in this object; only
        // the null case gets an immutable empty list.
        return mActors != null ? mActors : Collections.<CrewResponse>emptyList();
    }

    public List<String> getAllowedDevices() {
        // No null fallback, unlike getActors: an absent "allowedDevices" key returns null.
        return mAllowedDevices;
    }

    public List<PaymentPackages> getAssetPaymentPackages() {
        return paymentPackages;
    }

    public List<ImageEntity> getBackgroundImages() {
        return backgroundImages;
    }

    public List<AssetsImageEntityResponse> getBackgroundImagesSources() {
        return backgroundImagesSources;
    }

    public String getChannelLogoUrl() {
        return channelLogoUrl;
    }

    public int getCheckInsCount() {
        return mCheckInsCount;
    }

    public int getClosingCreditsStart() {
        return closingCreditsStart;
    }

    public String getContentGroupId() {
        return contentGroupId;
    }

    public String getContentGroupTitle() {
        return contentGroupTitle;
    }

    /**
     * Builds a new list on each call with directors first, then actors; one director and two
     * actors give three entries with the director at index 0, and editing the result leaves both
     * fields untouched.
     */
    public List<CrewResponse> getCrew() {
        final List<CrewResponse> crew = new ArrayList<>();

        if (mDirectors != null) {
            crew.addAll(mDirectors);
        }

        if (mActors != null) {
            crew.addAll(mActors);
        }

        return crew;
    }

    public List<CrewResponse> getDirectors() {
        return mDirectors != null ? mDirectors : Collections.<CrewResponse>emptyList();
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public Boolean getFastForwardingCatchUpEnabled() {
        return fastForwardingCatchUpEnabled;
    }

    public List<String> getGenres() {
        return mGenres != null ? mGenres : Collections.<String>emptyList();
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public List<AssetsImageEntityResponse> getImagesSource() {
        return imagesSource;
    }

    public LastViewed getLastViewed() {
        // A missing value falls back to the shared empty LastViewed, so callers never get null
        // here.
        return lastViewed == null ? LastViewed.Companion.getEMPTY() : lastViewed;
    }

    public int getLikesCount() {
        return mLikesCount;
    }

    public MinimalPriceProduct getMinimalPriceProduct() {
        return minimalPriceProduct;
    }

    public ParentalRating getParentalRating() {
        return mParentalRating != null ? mParentalRating : ParentalRating.EMPTY;
    }

    public PaymentLabel getPaymentLabel() {
        return paymentLabel;
    }

    public String getPlot() {
        return mPlot;
    }

    public Promotion getPromotion() {
        // When no promotion was set, each call creates a fresh Promotion that is not stored, so
        // changes to it are lost.
        return mPromotion != null ? mPromotion : new Promotion();
    }

    public List<Rating> getRatings() {
        return mRatings != null ? mRatings : Collections.<Rating>emptyList();
    }

    public int getReleaseYear() {
        return mReleaseYear;
    }

    public String getShortPlot() {
        return shortPlot;
    }

    public Set<Stream> getStreams() {
        return streams != null ? streams : Collections.<Stream>emptySet();
    }

    public List<String> getSubscriberTypes() {
        return subscriberTypes;
    }

    /**
     * Depends only on whether an actors list was ever set: an empty list from JSON gives true,
     * while an absent key gives false.
     */
    public boolean hasDetails() {
        return mActors != null;
    }

    public boolean isDisliked() {
        return isDisliked;
    }

    public boolean isDownloadable() {
        // Null, meaning the key was absent, counts as not downloadable.
        return downloadable != null && downloadable;
    }

    public boolean isInWatchlist() {
        return mIsInWatchlist;
    }

    public boolean isLiked() {
        return mIsLiked;
    }

    public boolean isPopular() {
        return isPopular;
    }

    /**
     * Jackson routes "actors" through this setter so each entry is tagged as an actor. A null list
     * is stored as is.
     */
    @JsonProperty("actors")
    public void setActors(final List<CrewResponse> actors) {
        if (actors != null) {
            for (CrewResponse crew : actors) {
                // Changes the passed entries in place, so the caller's CrewResponse objects also
                // carry the actor type afterwards.
                crew.setCrewType(CrewType.Actor);
            }
        }

        mActors = actors;
    }

    public void setAssetPaymentPackages(final List<PaymentPackages> paymentPackages) {
        this.paymentPackages = paymentPackages;
    }

    public void setClosingCreditsStart(final int closingCreditsStart) {
        this.closingCreditsStart = closingCreditsStart;
    }

    public void setContentGroupId(final String contentGroupId) {
        this.contentGroupId = contentGroupId;
    }

    public void setContentGroupTitle(final String contentGroupTitle) {
        this.contentGroupTitle = contentGroupTitle;
    }

    /**
     * Same as setActors: each entry is tagged as a director, and a null list is stored as is.
     */
    @JsonProperty("directors")
    public void setDirectors(final List<CrewResponse> directors) {
        if (directors != null) {
            for (CrewResponse crew : directors) {
                crew.setCrewType(CrewType.Director);
            }
        }

        mDirectors = directors;
    }

    public void setDislikeCount(final int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setDisliked(final boolean disliked) {
        isDisliked = disliked;
    }

    public void setDownloadable(final boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setFastForwardingCatchUpEnabled(final Boolean fastForwardingCatchUpEnabled) {
        this.fastForwardingCatchUpEnabled = fastForwardingCatchUpEnabled;
    }

    public void setLastViewed(final LastViewed lastViewed) {
        this.lastViewed = lastViewed;
    }

    public void setPlot(final String plot) {
        mPlot = plot;
    }

    public void setShortPlot(final String shortPlot) {
        this.shortPlot = shortPlot;
    }

    /**
     * Merges into the existing set rather than replacing it: a null argument changes nothing, and
     * streams already held but not passed in are kept.
     */
    @JsonProperty("media")
    public void setStreams(final Collection<Stream> streams) {

        if (streams != null) {
            // The set is created lazily, so streams stays null until a non-null collection
            // arrives, and getStreams covers that case.
            if (this.streams == null) {
                this.streams = new HashSet<>();
            }

            for (Stream stream : streams) {
                // an equal stream already present is replaced by the new instance
                if (!this.streams.add(stream)) {
                    this.streams.remove(stream);
                    this.streams.add(stream);
                }
            }
        }

    }

    /**
     * Only hands the id to Asset; every other field keeps its declared default until Jackson or a
     * setter fills it.
     */
    public Vod(String id) {
        super(id);
    }

    @Override
    public String toString() {
        // Only lastViewed is printed; the id and every other field are left out.
        return "Vod{" +
                "lastViewed=" + lastViewed +
                '}';
    }

    @JsonProperty("releaseDate")
    protected int mReleaseYear = 0;
    @JsonProperty("onWatchList")
    protected boolean mIsInWatchlist = false;
    @JsonProperty("plot")
    protected String mPlot = "";
    @JsonProperty("images")
    protected List<ImageEntity> images = Collections.emptyList();

    @JsonProperty("imagesSource")
    protected List<AssetsImageEntityResponse> imagesSource = Collections.emptyList();

    @JsonProperty("backgroundImages")
    protected List<ImageEntity> backgroundImages = Collections.emptyList();

    @JsonProperty("backgroundImagesSource")
    protected List<AssetsImageEntityResponse> backgroundImagesSources = Collections.emptyList();

    @JsonProperty("closingCreditsStart")
    int closingCreditsStart = -1;

    @JsonProperty("shortPlot")
    private String shortPlot;
    private String contentGroupId;
    private String contentGroupTitle;

    @JsonProperty("media")
    protected Set<Stream> streams;
    @JsonProperty("minimalPriceProduct")
    protected MinimalPriceProduct minimalPriceProduct;

    @JsonProperty("paymentPackages")
    protected List<PaymentPackages> paymentPackages;

    @JsonProperty("paymentLabel")
    protected PaymentLabel paymentLabel;

    @JsonProperty("subscriberTypes")
    protected List<String> subscriberTypes;

}
