// Stands in for the call adapter factory the main API's Retrofit is built with (RxJava 2 Single, Completable, ...).
package adapters

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/** Synchronous calls, subscribed on whatever scheduler the caller picks. */
class ResponseAdapterFactory : CallAdapter.Factory() {
    private val rx = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rx.get(returnType, annotations, retrofit)
}
