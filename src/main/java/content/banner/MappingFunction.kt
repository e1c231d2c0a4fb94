/*
 * Two RxJava Function adapters: one wraps a Kotlin function, the other unwraps a content group
 * from a network response using a ServiceListCaller.
 */
package content.banner

import com.ixdezo.android.wildfire.ServiceListCaller
import com.ixdezo.android.wildfire.WildfireNetworkService
import io.reactivex.functions.Function

internal sealed interface MappingFunction<T, R> : Function<T, R> {

    class ViaInvoke<T, R>(private val delegate: kotlin.Function1<T, R>) : MappingFunction<T, R> {
        /**
         * Forwards the non-null value to the wrapped Kotlin function.
         */
        override fun apply(value: T & Any): R = delegate.invoke(value)
    }

    class AsContentGroup(@JvmField val delegate: ServiceListCaller) : MappingFunction<Any?, Any?> {
        override fun apply(response: Any): Any? {
            return WildfireNetworkService.unwrapContentGroup(delegate, response)
        }
    }
}
