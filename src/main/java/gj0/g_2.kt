// Stands in for RxJava 2's SingleMap under a merged minified name (the first argument is the merged-class index, 2 for the map).
@file:Suppress("UNCHECKED_CAST")

package gj0

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap

class g_2<T>(kind: Int, private val source: SingleSource<*>, @JvmField val C: Any) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        SingleMap(source as SingleSource<Any?>, C as Function<Any?, T>).subscribe(observer)
    }
}
