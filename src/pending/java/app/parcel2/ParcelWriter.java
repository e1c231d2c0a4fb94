/*
 * Writes and scans keyed entries in an Android Parcel, each laid out as an int length, an int key
 * and then its payload. writeKey back-patches the length of the previously open entry and then
 * opens a new one. seek walks the entries from position toward end, reading each header and
 * jumping by its length. child creates a nested writer that shares the parcel and the three key
 * tables, with a deeper indent.
 */
package app.parcel2;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.dispatch.StringBuilderUtils;

import u.e_2;

public final class ParcelWriter extends ContentAreaClickHandler {

    public final Parcel parcel;
    public final int start;
    public final int end;
    public final String indent;

    public int position;
    public int currentKey = -1;
    public int openKey = -1;
    public final SparseIntArray offsets = new SparseIntArray();

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e_2(0), new e_2(0), new e_2(0));
    }

    public ParcelWriter(
            Parcel parcel, int start, int end, String indent,
            e_2 byteKeys, e_2 shortKeys, e_2 intKeys
    ) {
        super(byteKeys, shortKeys, intKeys);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }

    @Override
    public final ParcelWriter child() {
        return new ParcelWriter(
                parcel,
                parcel.dataPosition(),
                position == start ? end : position,
                StringBuilderUtils.concat(new StringBuilder(), indent, "  "),
                byteKeys, shortKeys, intKeys
        );
    }

    @Override
    public final boolean seek(int expectedKey) {
        while (position < end) {
            if (currentKey == expectedKey) return true;
            // Keys are compared as decimal strings. For example, current 9 with expected 10 gives
            // "9" > "10", so the scan stops with false.
            if (String.valueOf(currentKey).compareTo(String.valueOf(expectedKey)) > 0) {
                return false;
            }

            parcel.setDataPosition(position);
            int entrySize = parcel.readInt();
            currentKey = parcel.readInt();
            position += entrySize;
        }

        return currentKey == expectedKey;
    }

    @Override
    public final void writeKey(int key) {
        if (openKey >= 0) {
            int lenPos = offsets.get(openKey);
            int endPos = parcel.dataPosition();
            parcel.setDataPosition(lenPos);
            // The stored length is counted from the length slot, so it includes the 8 header
            // bytes, and a 4-byte payload records 12.
            parcel.writeInt(endPos - lenPos);
            parcel.setDataPosition(endPos);
        }
        openKey = key;
        offsets.put(key, parcel.dataPosition());
        // The placeholder length 0 stays until the next writeKey patches it.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
