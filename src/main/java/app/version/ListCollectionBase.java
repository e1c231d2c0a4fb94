/*
 * Abstract, member-less Collection base that also implements Kotlin's KMappedMarker interface.
 */
package app.version;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ListCollectionBase<E> implements Collection<E>, KMappedMarker {
}
