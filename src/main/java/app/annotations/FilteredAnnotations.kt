/*
 * Wraps another annotation set and exposes only the annotations whose fqName the predicate
 * accepts; the lookup methods ask the predicate first and reach the delegate only when it matches.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

class FilteredAnnotations(
    private val delegate: Annotations,
    private val predicate: (c_2?) -> Boolean
) : Annotations {
    override fun hasAnnotation(fqName: c_2) = if (predicate(fqName)) {
        delegate.hasAnnotation(fqName)
    } else {
        false
    }

    override fun findAnnotation(fqName: c_2) = if (predicate(fqName)) {
        delegate.findAnnotation(fqName)
    } else {
        null
    }

    // True when no annotation passes the filter
    override fun isEmpty() = delegate.none { annotation ->
        val fqName = annotation.fqName
        fqName != null && predicate(fqName)
    }

    /**
     * Copies the matches into a new list on each call, so remove() on this iterator leaves the
     * delegate unchanged; entries with a null fqName are dropped.
     */
    override fun iterator(): MutableIterator<AnnotationDescriptor> = delegate.filter { annotation ->
        val fqName = annotation.fqName
        fqName != null && predicate(fqName)
    }.toMutableList().iterator()
}
