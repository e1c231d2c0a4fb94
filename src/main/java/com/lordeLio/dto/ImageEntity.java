/*
 * Holds one image record that Jackson fills from JSON and Android passes between components as a
 * Parcelable. The url is mapped straight from its field, while type and format arrive as JSON
 * objects and only their "value" text is kept. Only url, type and format go into a parcel, so an
 * instance rebuilt from a parcel keeps the empty default image file list.
 */
package com.lordeLio.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.android.domain.model.image.Image;

import java.util.Collections;
import java.util.List;

@Keep
public class ImageEntity implements Image, Parcelable {
    @JsonProperty(value = "url")
    private String url = "";
    private String mType = "";
    private String mFormat = "";
    private List<String> mImgFormates = Collections.emptyList();

    @JsonProperty(value = "type")
    private void setType(JsonNode type) {
        // JsonNode.get returns null when the object has no "value" member, so such input makes
        // this line throw a NullPointerException.
        this.mType = type.get("value").asText();
    }

    @JsonProperty(value = "format")
    private void setFormat(JsonNode format) {
        // Same unwrapping as setType: keeps only the "value" text of the format object.
        this.mFormat = format.get("value").asText();
    }

    @JsonProperty(value = "imgFiles")
    private void setImgFiles(List<String> imgFormates) {
        this.mImgFormates = imgFormates;
    }

    @Override
    public String toString() {
        return "ImageEntity{" +
                "url='" + url + '\'' +
                ", type='" + mType + '\'' +
                ", format='" + mFormat + '\'' +
                ", imgFiles=" + mImgFormates +
                '}';
    }

    public ImageEntity() {
    }

    public ImageEntity(String url) {
        this.url = url;
    }

    public ImageEntity(String url, List<String> imgFormates) {
        this.url = url;
        mImgFormates = imgFormates;
    }

    public ImageEntity(String url, String type) {
        this.url = url;
        mType = type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getType() {
        return mType;
    }

    public String getFormat() {
        return mFormat;
    }

    @Override
    public List<String> getImgFiles() {
        return mImgFormates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes (url, type, format), or the strings land
     * in the wrong fields; the image file list is not read and stays at its empty default.
     */
    public ImageEntity(Parcel in) {
        url = in.readString();
        mType = in.readString();
        mFormat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(mType);
        dest.writeString(mFormat);
    }

    /**
     * The Android parcel framework uses this factory to rebuild instances and arrays when
     * unparceling.
     */
    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
