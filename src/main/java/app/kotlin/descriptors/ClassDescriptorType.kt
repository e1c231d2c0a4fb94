/*
 * Wraps a class descriptor as a receiver value whose type is the class's default type; equality
 * and hashing follow the wrapped descriptor.
 */
package app.kotlin.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

class ClassDescriptorType(val classDescriptor: ClassDescriptor): ReceiverValue {

    /**
     * Any object that is not a ClassDescriptorType compares unequal.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassDescriptorType)?.classDescriptor

    override fun hashCode() = classDescriptor.hashCode()

    override fun getType(): KotlinType = classDescriptor.defaultType

    override fun toString() = "Class{${classDescriptor.defaultType}}"
}
