/*
 * Holds one picture read from a binary metadata block and passes its bytes to a media metadata
 * builder as artwork. parse reads every field in a fixed order from a ParsableByteArray and builds
 * an immutable frame from them. equals compares all eight fields, comparing the picture bytes by
 * content. hashCode draws on the same fields, so equal frames give equal hashes.
 */
package app.media.metadata;

import androidx.media3.common.Format;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata.Entry;
import androidx.media3.common.MimeTypes;

import androidx.media3.common.util.ParsableByteArray;

import app.hashing.ChannelSelectionUtils;

public final class PictureFrame implements Entry {

    public final int colorCount;

    public final int colorDepth;

    public final String description;

    public final int height;

    public final String mimeType;

    /**
     * The constructor stores this array reference directly, so whoever passes it in still shares
     * it; parse always passes a fresh array.
     */
    public final byte[] pictureData;

    public final int pictureType;

    public final int width;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    /**
     * Each string and the picture bytes are preceded by an int length, so a length of 9 followed
     * by the ASCII text image/png gives that mime type. Every read advances the position in data.
     * A negative picture length makes the array allocation throw.
     */
    public static PictureFrame parse(ParsableByteArray data) {
        int pictureType = data.readInt();
        String mimeType = MimeTypes.normalizeMimeType(data.readString(data.readInt(), StandardCharsets.US_ASCII));
        String description = data.readString(data.readInt(), StandardCharsets.UTF_8);
        int width = data.readInt();
        int height = data.readInt();
        int colorDepth = data.readInt();
        int colorCount = data.readInt();
        int pictureDataLength = data.readInt();
        byte[] pictureData = new byte[pictureDataLength];
        data.readBytes(pictureData, 0, pictureDataLength);
        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }

    @Override // k6.e0_2
    public Format getWrappedMetadataFormat() {
        // Returns null because this entry wraps no other metadata stream.
        return null;
    }

    @Override // k6.e0_2
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override // k6.e0_2
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        // The builder receives pictureType along with the bytes, so it can choose among several
        // pictures in one stream.
        builder.maybeSetArtworkData(this.pictureData, this.pictureType);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame pictureFrame = (PictureFrame) obj;
        // Expects mimeType and description to be non-null, as parse produces them.
        return this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.colorDepth == pictureFrame.colorDepth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.pictureData, pictureFrame.pictureData);
    }

    public int hashCode() {
        // Uses the same fields as equals, and hashes the picture bytes by content.
        return Arrays.hashCode(this.pictureData) + ((((((((ChannelSelectionUtils.hashString(ChannelSelectionUtils.hashString((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.colorCount) * 31);
    }

    @Override
    public String toString() {
        // Leaves out the picture bytes and dimensions.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
