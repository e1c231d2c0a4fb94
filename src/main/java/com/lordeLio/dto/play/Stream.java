/*
 * Describes one playable stream, its URL, type and audio language, as read from JSON and passed
 * between Android components as a Parcelable; from() picks a stream by type out of a collection
 * such as MediaInfo.streams.
 */
package com.lordeLio.dto.play;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixdezo.android.domain.model.play.enums.StreamType;

import java.util.Objects;

public class Stream implements Parcelable {

    public static final Stream EMPTY = new Stream();

    public static final Parcelable.Creator<Stream> CREATOR = new Parcelable.Creator<Stream>() {

        @Override
        public Stream createFromParcel(Parcel source) {
            // Only the URL and type travel through the parcel, in the order writeToParcel writes
            // them; the type comes back through StreamType.fromJson on its JSON name, and the
            // audio language code stays null.
            Stream stream = new Stream();
            assignUrl(stream, source.readString());
            assignType(stream, StreamType.fromJson(source.readString()));
            return stream;
        }

        @Override
        public Stream[] newArray(int size) {
            throw new UnsupportedOperationException();
        }
    };


    @JsonProperty("url")
    private String url = "";

    @JsonProperty("type")
    private StreamType type = StreamType.Unknown;

    @JsonProperty("audioTrackLanguageCode")
    String audioTrackLangCode;

    public static void assignType(Stream stream, StreamType type) {
        stream.type = type;
    }

    public static void assignUrl(Stream stream, String url) {
        stream.url = url;
    }

    /**
     * Returns the first stream of the requested type in iteration order, or simply the first
     * stream when type is Unknown; an empty collection or no match gives EMPTY, whose empty URL
     * fails isValid().
     */
    public static Stream from(Iterable<Stream> streams, StreamType type) {
        for (Stream stream : streams) {
            if (type == StreamType.Unknown || stream.type == type) {
                return stream;
            }
        }
        return Stream.EMPTY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (getClass() != o.getClass()))
            return false;

        Stream stream = (Stream) o;

        return Objects.equals(url, stream.url) && (type == stream.type);
    }

    public String getAudioTrackLangCode() {
        return audioTrackLangCode;
    }

    public StreamType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Hashes only the type, which stays consistent with equals because equal streams always share
     * a type.
     */
    @Override
    public int hashCode() {
        return type.hashCode();
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url);
    }

    public void setType(StreamType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(type.getJsonName());
    }
}
