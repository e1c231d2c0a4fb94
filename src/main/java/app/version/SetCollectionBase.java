/*
 * Abstract Collection base without members, implementing Collection plus Kotlin's KMappedMarker.
 */
package app.version;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SetCollectionBase<E> implements Collection<E>, KMappedMarker {
}
