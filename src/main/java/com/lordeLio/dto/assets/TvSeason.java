/*
 * Holds one season of a series: its number, name and plot from JSON, plus a back-link to the
 * owning TvShow that JSON ignores. TvShow's seasons setter fills that link, and isValid asks the
 * linked show. A season that did not pass through that setter therefore reports the validity of
 * TvShow.Null. Equality and hashing use only the season number.
 */
package com.lordeLio.dto.assets;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TvSeason implements Parcelable {
    public static final TvSeason Null = new TvSeason();

    public static final Parcelable.Creator<TvSeason> CREATOR = new Parcelable.Creator<TvSeason>() {
        @Override public TvSeason createFromParcel(Parcel source) {
            // Reads number, name and plot in writeToParcel's order. The show link is not
            // parcelled, so mTvShow stays TvShow.Null after unparcelling.
            TvSeason season = new TvSeason();
            season.mNumber = source.readInt();
            season.mName = source.readString();
            season.mPlot = source.readString();
            return season;
        }

        @Override public TvSeason[] newArray(int size) {
            return new TvSeason[size];
        }
    };

    /**
     * Defaults to TvShow.Null so isValid can always dereference it.
     */
    @JsonIgnore protected TvShow mTvShow = TvShow.Null;
    @JsonProperty("number") protected int mNumber = 0;
    @JsonProperty("name") protected String mName = "";
    @JsonProperty("plot") protected String mPlot = "";

    public static TvSeason cast(Object object) {
        if (object instanceof TvSeason) {
            return (TvSeason) object;
        } else {
            return TvSeason.Null;
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Only the number is compared, so season 2 of one show equals season 2 of any other. hashCode
     * returns that number to stay consistent.
     */
    @Override public boolean equals(Object obj) {
        return obj instanceof TvSeason && ((TvSeason) obj).getNumber() == mNumber;
    }

    public String getName() {
        return mName;
    }

    public int getNumber() {
        return mNumber;
    }

    public String getPlot() {
        return mPlot;
    }

    public TvShow getTvShow() {
        return mTvShow;
    }

    @Override public int hashCode() {
        return mNumber;
    }

    public boolean isValid() {
        return mTvShow.isValid();
    }

    /**
     * Fills the name only when it is null or empty and reports whether it changed. For example,
     * with an empty name, a call with "Season 1" sets it and returns true, and a second call
     * returns false.
     */
    public boolean setNameIfEmpty(String name) {
        if (TextUtils.isEmpty(mName)) {
            mName = name;
            return true;
        }

        return false;
    }

    /**
     * The write order must match CREATOR: int number, then name, then plot.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mNumber);
        dest.writeString(mName);
        dest.writeString(mPlot);
    }
}
