/*
 * Flag field that reads a bit range of an int and maps it to the enum entry carrying that number.
 */
package app.metadata.flags;

import enums.NumberedEnum;

import app.dispatch6.BaseRenderer;

public final class EnumFlagField extends BaseRenderer {

    public final NumberedEnum[] entries;

    // Number of bits needed to hold the highest entry index.
    private static int bitWidth(NumberedEnum[] enumEntries) {
        int i = 1;
        if (enumEntries == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }
        // Example: 5 entries give 4, binary 100, whose top set bit is 2, so the width is 3; a
        // single entry returns 1.
        int highestBit = enumEntries.length - 1;
        if (highestBit != 0) {
            for (int bit = 31; bit >= 0; bit--) {
                if ((highestBit & (1 << bit)) != 0) {
                    return bit + 1;
                }
            }
            throw new IllegalStateException("Empty enum: " + enumEntries.getClass());
        }
        return i;
    }

    public EnumFlagField(int i, NumberedEnum[] enumEntries) {
        super(i, bitWidth(enumEntries), 1, (byte) 0);
        this.entries = enumEntries;
    }

    public Object get(int flags) {
        // With count 3 and start 2, mask is 0b111, and flags 0b10100 yield the value 5.
        int mask = (1 << this.count) - 1;
        int value = (flags & (mask << this.start)) >> this.start;

        NumberedEnum[] enumEntries = this.entries;
        int i = 0;
        int length = enumEntries.length;
        // Matches on getNumber, not on array position; the first match wins, and null means no
        // entry has that number.
        while (i < length) {
            NumberedEnum t = enumEntries[i];
            if (t.getNumber() == value) {
                return t;
            }
            i++;
        }
        return null;
    }
}
