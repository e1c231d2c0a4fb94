/*
 * Reads and writes packed values through the parcel field, which callers must set before any call.
 * writePackedSize stores a TextUnit as a unit byte plus its float when specified, and
 * readPackedSize reverses that.
 */
package app.text;

import android.os.Parcel;

import drm.error.ListLinker;

import graphics.ColorValue;

import androidx.compose.ui.unit.TextUnit;
import units.TextUnitUtils;

public final class ParcelWriter {
    public Parcel parcel;

    public long readPackedLong() {
        int i = ColorValue.version;
        long readLong = this.parcel.readLong();
        long j = readLong & 63;
        // The low six bits are checked: values below 16 come back unchanged. Otherwise a low value
        // such as 20 is returned as 21, with the upper bits kept.
        return j < 16 ? readLong : (readLong & (-64)) | (j + 1);
    }

    public long readPackedSize() {
        Parcel parcel = this.parcel;
        byte readByte = parcel.readByte();
        long j = 0;
        // Byte 1 stands for type 1L<<32 and byte 2 for 2L<<32. Any other byte returns
        // TextUnit.Unspecified without reading a float.
        long j2 = readByte == 1 ? 4294967296L : readByte == 2 ? 8589934592L : 0L;
        if (TextUnitUtils.isEqual(j2, j)) {
            return TextUnit.Unspecified;
        }
        return ListLinker.packFloatBits(parcel.readFloat(), j2);
    }

    public void writeByte(byte b) {
        this.parcel.writeByte(b);
    }

    public void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }

    public void writePackedSize(long j) {
        long type = TextUnit.getType(j);
        byte b = 0;
        if (!TextUnitUtils.isEqual(type, 0L)) {
            // For example, 16.sp writes byte 1 followed by 16.0f, while TextUnit.Unspecified
            // writes byte 0 alone.
            if (TextUnitUtils.isEqual(type, 4294967296L)) {
                b = 1;
            } else if (TextUnitUtils.isEqual(type, 8589934592L)) {
                b = 2;
            }
        }
        writeByte(b);
        if (!TextUnitUtils.isEqual(TextUnit.getType(j), 0L)) {
            writeFloat(TextUnit.getValue(j));
        }
    }

}
