/*
 * Holds one external rating of an asset: the asset id, a numeric score and the provider, bound by
 * Jackson from movieId, movieRating and ratingProviderType. The same three fields go to and from
 * an Android Parcel in a fixed order, with the provider enum written as a Serializable.
 */
package com.lordeLio.dto.assets;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Rating implements Parcelable {
    @SuppressWarnings("WeakerAccess") public static final Rating Null = new Rating();

    @JsonProperty("movieId") protected String mAssetId = "";
    @JsonProperty("movieRating") protected double mValue = 0;
    @JsonProperty("ratingProviderType") protected RatingProvider mProvider = RatingProvider.Unknown;

    @Override public int describeContents() {
        return 0;
    }

    public String getAssetId() {
        return mAssetId;
    }

    public RatingProvider getProvider() {
        return mProvider;
    }

    public double getValue() {
        return mValue;
    }

    /**
     * Validity depends only on a non-empty asset id, so a score of 0 or an Unknown provider still
     * passes.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mAssetId);
    }

    //region Parcelable related
    public Rating() {
    }

    /**
     * Reads in the exact order writeToParcel writes: string, double, then the serializable
     * provider. Reordering either side misaligns the fields.
     */
    protected Rating(Parcel in) {
        mAssetId = in.readString();
        mValue = in.readDouble();
        mProvider = (RatingProvider) in.readSerializable();
    }

    public static final Parcelable.Creator<Rating> CREATOR = new Parcelable.Creator<Rating>() {
        @Override public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAssetId);
        dest.writeDouble(mValue);
        dest.writeSerializable(mProvider);
    }
    //endregion
}
