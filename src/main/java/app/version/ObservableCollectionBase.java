/*
 * Abstract Collection base with no members of its own, also tagged KMappedMarker.
 */
package app.version;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ObservableCollectionBase<E> implements Collection<E>, KMappedMarker {
}
