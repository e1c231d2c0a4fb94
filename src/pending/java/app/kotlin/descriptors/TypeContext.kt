/*
 * Receiver context built from either a class or a callable descriptor; each constructor hands the
 * receiver type to the superclass and stores the descriptor and type mapper, and kind selects the
 * toString format.
 */
package app.kotlin.descriptors

import androidx.lifecycle.t_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import app.kotlin.declarations.Descriptor
import app.kotlin.declarations.impl.CallableDescriptorImpl
import app.kotlin.labels.TypeMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeContext : t_2, ReceiverValue {

    // 0 for a class context, 1 for a callable context
    val kind: Int
    val descriptor: Descriptor
    val typeMapper: TypeMapper

    constructor(descriptor: ClassDescriptor, receiverType: KotlinType, typeMapper: TypeMapper) : super(receiverType) {
        kind = 0
        this.descriptor = descriptor
        this.typeMapper = typeMapper
    }

    constructor(descriptor: CallableDescriptor, receiverType: KotlinType, typeMapper: TypeMapper) : super(receiverType) {
        kind = 1
        // Only CallableDescriptorImpl instances are accepted here; any other callable descriptor
        // makes this cast throw ClassCastException.
        this.descriptor = descriptor as CallableDescriptorImpl
        this.typeMapper = typeMapper
    }

    /**
     * Class contexts print the type from getType() before the descriptor; callable contexts print
     * only the descriptor.
     */
    override fun toString(): String = when (kind) {
        0 -> "${getType()}: Ctx { $descriptor }"
        else -> "Cxt { $descriptor }"
    }
}
