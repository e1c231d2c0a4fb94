/*
 * Extension helpers over Kotlin reflection descriptors that tell whether a class or type is a
 * single-field inline class or a multi-field value class, and that find an inline class's
 * underlying property and type. Every check reads ClassDescriptor.valueClassRepresentation.
 * isInlineClass tests for the single-field form, and isInlineOrValueClass also accepts the
 * multi-field form. The type-level helpers go through the type constructor's declaration
 * descriptor. isInlineClassBackingProperty hands accessors on to
 * isUnderlyingPropertyOfInlineClass.
 */
package app.kotlin.inline

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.InlineClassRepresentation as InlineRepresentation
import kotlin.reflect.jvm.internal.impl.descriptors.MultiFieldValueClassRepresentation as MultiFieldRepresentation
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

// built once when this file's class is initialized
private val JVM_INLINE_ANNOTATION_CLASS_ID = ClassId.topLevel(FqName("kotlin.jvm.JvmInline"))

/**
 * True only for a getter or setter whose property is the inline class's underlying property.
 * Properties themselves and ordinary functions give false.
 */
val CallableDescriptor.isInlineClassBackingProperty: Boolean
    get() = this is PropertyAccessorDescriptor && correspondingProperty.isUnderlyingPropertyOfInlineClass

fun DeclarationDescriptor.isInlineClass(): Boolean =
    this is ClassDescriptor && valueClassRepresentation is InlineRepresentation<*>

/**
 * A type with no declaration descriptor, or one that is not a class, gives false.
 */
val KotlinType.isInlineClassType: Boolean get() = constructor.declarationDescriptor?.isInlineClass() == true

val PropertyDescriptor.isUnderlyingPropertyOfInlineClass: Boolean
    get() {
        // An extension property never counts as the underlying property, even if it has the same
        // name.
        if (extensionReceiverParameter != null) return false

        val klass = containingDeclaration as? ClassDescriptor ?: return false
        // Ordinary classes and multi-field value classes have no inline representation, so they
        // end here with false.
        val property = (klass.valueClassRepresentation as? InlineRepresentation<SimpleType>)?.underlyingPropertyName ?: return false

        // Only the names are compared. For a class wrapping a property named value, a member
        // property named value matches.
        return property == name
    }

val DeclarationDescriptor.isInlineOrValueClass: Boolean
    get() = isInlineClass() || this is ClassDescriptor && valueClassRepresentation is MultiFieldRepresentation<*>

/**
 * Gives null for non-class types and for any class that is not a single-field inline class,
 * including multi-field value classes.
 */
fun KotlinType.inlineClassUnderlyingType(): SimpleType? {
    val klass = constructor.declarationDescriptor as? ClassDescriptor ?: return null
    return (klass.valueClassRepresentation as? InlineRepresentation<SimpleType>)?.underlyingType
}
