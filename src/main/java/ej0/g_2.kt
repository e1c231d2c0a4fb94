// Stands in for RxJava 2's SingleOnErrorReturn under a minified name (E the value supplier, B the fallback value; the last argument is the merged-class index).
@file:Suppress("UNCHECKED_CAST")

package ej0

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleOnErrorReturn

class g_2(private val source: SingleSource<*>, @JvmField val E: Any?, @JvmField val B: Any?, kind: Int) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        SingleOnErrorReturn(source as SingleSource<Any?>, E as Function<Throwable, Any?>?, B).subscribe(observer)
    }
}
