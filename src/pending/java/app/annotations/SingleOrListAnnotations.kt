/*
 * Holds annotations in one of two forms chosen by constructor: a list, answered from its contents
 * and the shared helpers, or a single fqName that findAnnotation matches by equality.
 */
package app.annotations

import app.util.SharedHelpers
import zl0.c_2

class SingleOrListAnnotations : Annotations {
    // 0: backed by a list of annotations, otherwise: matches a single fqName
    private val kind: Int
    /**
     * Holds a List<AnnotationDescriptor> for kind 0 and otherwise the c_2 name; the casts below
     * depend on that.
     */
    private val value: Any

    constructor(annotations: List<AnnotationDescriptor>) {
        kind = 0
        value = annotations
    }

    constructor(fqNameToMatch: c_2) {
        kind = 1
        value = fqNameToMatch
    }

    override fun hasAnnotation(fqName: c_2): Boolean = when (kind) {
        0 -> SharedHelpers.hasAnnotation(this, fqName)
        else -> SharedHelpers.hasAnnotation(this, fqName)
    }

    /**
     * In the single-name form this returns rl0.b_2.a only when the query equals the stored name.
     */
    override fun findAnnotation(fqName: c_2): AnnotationDescriptor? = when (kind) {
        0 -> SharedHelpers.findByFqName(this, fqName)
        else -> if (fqName == value) rl0.b_2.a else null
    }

    override fun isEmpty(): Boolean = when (kind) {
        0 -> (value as List<*>).isEmpty()
        else -> false
    }

    /**
     * In the single-name form isEmpty is false, yet iteration yields nothing.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> = when (kind) {
        0 -> (value as List<AnnotationDescriptor>).iterator()
        else -> emptyList<AnnotationDescriptor>().iterator()
    }

    override fun toString(): String = when (kind) {
        0 -> value.toString()
        else -> super.toString()
    }
}
