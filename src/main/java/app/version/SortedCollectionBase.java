/*
 * Abstract Collection base with no members, combining Collection with Kotlin's KMappedMarker.
 */
package app.version;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SortedCollectionBase<E> implements Collection<E>, KMappedMarker {
}
