package app.data.registry;

import sb.a_2;

/**
 * Pairs a data class with its decoder.
 */
public final class ClassAdapterPair {
    public final Class dataClass;
    public final a_2 decoder;

    public ClassAdapterPair(Class cls, a_2 resourceDecoder) {
        this.dataClass = cls;
        this.decoder = resourceDecoder;
    }
}
