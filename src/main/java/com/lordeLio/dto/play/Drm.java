/*
 * Holds the DRM license server and certificate URLs from a playback response and carries them
 * between Android components as a Parcelable; the JSON key "licenseServerUrl" fills licenceUrl.
 */
package com.lordeLio.dto.play;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Drm implements Parcelable {

    /**
     * Both URLs stay null in this shared empty value.
     */
    public static final Drm EMPTY = new Drm();

    public Drm() {
    }

    /**
     * Rebuilds instances through the Parcel constructor below.
     */
    public static final Parcelable.Creator<Drm> CREATOR = new Parcelable.Creator<Drm>() {

        @Override
        public Drm createFromParcel(Parcel source) {
            return new Drm(source);
        }

        @Override
        public Drm[] newArray(int size) {
            return new Drm[size];
        }
    };

    @JsonProperty("licenseServerUrl")
    private String licenceUrl;

    @JsonProperty("certificateUrl")
    private String certificateUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.licenceUrl);
        dest.writeString(this.certificateUrl);
    }

    public Drm(Parcel in) {
        this.licenceUrl = in.readString();
        this.certificateUrl = in.readString();
    }
}
