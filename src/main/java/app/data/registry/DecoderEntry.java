/*
 * Pairs a data class with a Decoder in two final fields, set only by the constructor.
 */
package app.data.registry;

import image.transform.Decoder;

public final class DecoderEntry {
    public final Class dataClass;
    public final Decoder decoder;

    public DecoderEntry(Class cls, Decoder decoder) {
        this.dataClass = cls;
        this.decoder = decoder;
    }
}
