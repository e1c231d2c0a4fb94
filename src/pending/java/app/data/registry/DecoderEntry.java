package app.data.registry;

import sb.j;

/**
 * Pairs a data class with its decoder.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final j decoder;

    public DecoderEntry(Class cls, j decoder) {
        this.dataClass = cls;
        this.decoder = decoder;
    }
}
