/*
 * Couples a data class with a ResourceDecoder in two final fields fixed at construction, with no
 * further behaviour.
 */
package app.data.registry;

import image.transform.ResourceDecoder;

public final class ClassAdapterPair {
    public final Class dataClass;
    public final ResourceDecoder decoder;

    public ClassAdapterPair(Class cls, ResourceDecoder resourceDecoder) {
        this.dataClass = cls;
        this.decoder = resourceDecoder;
    }
}
