/*
 * Keeps a ScatterStore of entries with locked, pending and dirty flags, dirty starting true. clear
 * walks the store's metadata words and values, stepping through the elements of each ValueList it
 * reaches in an occupied slot, and then empties the store.
 */
package config.defaults;

import scatter.ScatterStore;
import scatter.ValueList;

public final class ObjectSetHolder implements BaseDialogFragment {
    public boolean locked;
    public boolean pending;
    public boolean dirty = true;
    public final ScatterStore entries = new ScatterStore();

    public final void clear() {
        ScatterStore store = this.entries;
        Object[] values = store.values;
        long[] metadata = store.metadata;
        // lastIndex is metadata.length - 2, so a one-word metadata array gives -1 and skips the
        // walk.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            // Walks every occupied slot, eight control bytes per metadata word.
            for (int i = 0; ; i++) {
                long slot = metadata[i];
                if ((slot & ((~slot) << 7) & (-9187201950435737472L)) != -9187201950435737472L) {
                    // count is 8 for earlier words and 7 on the last word, where i - lastIndex is
                    // 0 and the shift yields 1.
                    int count = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // A low control byte under 128 marks an occupied slot; word i, byte j maps
                        // to values[8·i + j], e.g. word 2, byte 3 is index 19.
                        if ((slot & 255) < 128) {
                            Object value = values[(i << 3) + j];
                            if (value instanceof ValueList) {
                                ValueList list = (ValueList) value;
                                Object[] content = list.a;
                                int size = list.b;
                                for (int k = 0; k < size; k++) {
                                    Object element = content[k];
                                }
                            }
                        }
                        slot >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
            }
        }
        this.entries.clear();
    }
}
