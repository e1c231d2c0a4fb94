/*
 * Wraps a TypeDescriptor, reporting nullable and the delegate's name plus "?" while forwarding the
 * rest. The item set is reused from a SetProvider delegate, or else built once from getNameAt for
 * each index below size. Equality and hash follow only the delegate.
 */
package serialization

import app.data.schema.TypeDescriptor

internal class NullableDescriptor(private val delegate: TypeDescriptor) : TypeDescriptor by delegate,
    SetProvider {

    override fun isNullable(): Boolean =
        true

    private val name: String = delegate.name + "?"

    override fun getName(): String = name

    private val itemSet: Set<*> = (delegate as? SetProvider)?.itemSet ?: (0 until delegate.size).mapTo(HashSet(delegate.size)) { delegate.getNameAt(it) }

    override fun getItemSet(): Set<*> = itemSet

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableDescriptor) return false

        if (delegate != other.delegate) return false

        return true
    }

    override fun toString(): String = "$delegate?"

    override fun hashCode(): Int = delegate.hashCode() * 31
}
