/*
 * Presents a list of ScopeContributor delegates as one contributor. Name queries build a fresh
 * ArrayList and append each delegate's names in delegate order, keeping duplicates. Collect calls
 * hand the same result list to every delegate in turn, so anything the delegates add builds up in
 * that order. With no delegates, the name lists come back empty and result is left as passed.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as c0
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class CompositeScope(@JvmField val delegates: List<ScopeContributor>) : ScopeContributor {

    override fun getClassifierNames(receiver: c0, thisDescriptor: ClassDescriptor): ArrayList<Name> {
        // addAll copies the elements, so changing the returned list leaves the delegates' own
        // lists untouched.
        val result = ArrayList<Name>()
        for (delegate in delegates) {
            result.addAll(delegate.getClassifierNames(receiver, thisDescriptor))
        }
        return result
    }

    override fun getFunctionNames(receiver: c0, thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (delegate in delegates) {
            result.addAll(delegate.getFunctionNames(receiver, thisDescriptor))
        }
        return result
    }

    override fun getPropertyNames(receiver: c0, thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (delegate in delegates) {
            result.addAll(delegate.getPropertyNames(receiver, thisDescriptor))
        }
        return result
    }

    override fun collectClassifiers(
        receiver: c0,
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any?>,
    ) {
        for (delegate in delegates) {
            // Later delegates receive result already holding whatever earlier ones added.
            delegate.collectClassifiers(receiver, thisDescriptor, result)
        }
    }

    override fun collectFunctions(
        receiver: c0,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any>,
    ) {
        for (delegate in delegates) {
            delegate.collectFunctions(receiver, thisDescriptor, name, result)
        }
    }

    override fun collectProperties(
        receiver: c0,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableList<Any?>,
    ) {
        for (delegate in delegates) {
            delegate.collectProperties(receiver, thisDescriptor, name, result)
        }
    }

    override fun collectConstructors(
        receiver: c0,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any>,
    ) {
        for (delegate in delegates) {
            delegate.collectConstructors(receiver, thisDescriptor, name, result)
        }
    }
}
