@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package wrappers

/*
 * kotlin-reflect's caller classes under the names CategoryBinder.wrapDescriptor imports: the
 * caller it wraps, the bound static method caller that needs no receiver check, and the value
 * class aware caller it wraps into.
 */

typealias DescriptorBase = kotlin.reflect.jvm.internal.calls.Caller<*>

typealias DefaultDescriptor = kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic

typealias SecurityModeRowCreator<M> = kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller<M>
