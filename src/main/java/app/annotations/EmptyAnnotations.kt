/*
 * Represents an annotation set that holds nothing: findAnnotation returns null, isEmpty reports
 * true, each iterator walks a newly made empty list, and toString prints EMPTY.
 */
package app.annotations

import app.util.SharedHelpers
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

class EmptyAnnotations : Annotations {
    override fun hasAnnotation(fqName: c_2) = SharedHelpers.hasAnnotation(this, fqName)

    override fun findAnnotation(fqName: c_2): AnnotationDescriptor? = null

    override fun isEmpty() = true

    override fun iterator(): MutableIterator<AnnotationDescriptor> = mutableListOf<AnnotationDescriptor>().iterator()

    override fun toString() = "EMPTY"
}
