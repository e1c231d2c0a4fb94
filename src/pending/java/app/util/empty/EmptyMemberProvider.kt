/*
 * Member provider that contributes no constructors, functions, supertype names or nested classes.
 * Its instances differ only in the visibility filter, which is chosen by kind.
 */
package app.util.empty

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class EmptyMemberProvider(val kind: Int) : TypeServiceUnaryOp, MemberFilter {
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Nothing> =
        emptyList()

    override fun getSupertypeNames(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Nothing> = emptyList()

    /**
     * Kind 1 admits every member. Every other kind hides members annotated with
     * ContentGroupEventAllPreviewCreator.annotationName.
     */
    override fun isVisibleClass(classDescriptor: ClassDescriptor, member: MemberDescriptor): Boolean {
        return when (kind) {
            1 -> true
            else -> member.annotations.hasAnnotation(ContentGroupEventAllPreviewCreator.annotationName).not()
        }
    }

    /**
     * Of the four shared instances, only PERMISSIVE skips the annotation check, so STRICT, EMPTY
     * and NONE filter members identically.
     */
    companion object {
        @JvmField
        val STRICT = EmptyMemberProvider(0)

        @JvmField
        val PERMISSIVE = EmptyMemberProvider(1)

        @JvmField
        val EMPTY = EmptyMemberProvider(2)

        @JvmField
        val NONE = EmptyMemberProvider(3)
    }
}
