/*
 * Holds a parental rating as three strings (value, locale and type), each defaulting to empty.
 * JSON is read through ParentalRatingDeserializer, not through the field annotations alone. The
 * object also travels through Android Parcels, where writeToParcel and CREATOR must keep the same
 * value, locale, type order because Parcel strings are read back by position.
 */
package com.lordeLio.dto.assets;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lordeLio.dto.assets.mapper.ParentalRatingDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = ParentalRatingDeserializer.class)
public class ParentalRating implements Parcelable {
    public static final ParentalRating EMPTY = new ParentalRating();

    public final static Creator<ParentalRating> CREATOR = new Creator<ParentalRating>() {
        @Override
        public ParentalRating createFromParcel(Parcel source) {
            ParentalRating parentalRating = new ParentalRating();
            parentalRating.mValue = source.readString();
            parentalRating.mLocale = source.readString();
            parentalRating.mType = source.readString();
            return parentalRating;
        }

        @Override
        public ParentalRating[] newArray(int size) {
            // Typed array creation throws, so Parcel operations that need a ParentalRating array
            // fail here.
            throw new UnsupportedOperationException();
        }
    };

    @JsonProperty("value") protected String mValue = "";
    @JsonProperty("locale") protected String mLocale = "";
    @JsonProperty("type") protected String mType = "";

    @Override public int describeContents() {
        return 0;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isValid() {
        // A rating counts only if its value is non-empty, its locale is not the string "0", and
        // its value is not "NR" in any letter case. For example, value "12" with locale "DE"
        // passes, while value "nr" fails.
        return !TextUtils.isEmpty(mValue) && !TextUtils.equals("0", mLocale) && !"NR".equalsIgnoreCase(mValue);
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Returns the locale, not the value, so string concatenation and logging show only the locale.
     */
    @Override public String toString() {
        return mLocale;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mValue);
        dest.writeString(mLocale);
        dest.writeString(mType);
    }
}
