// Stands in for RxJava 2's SingleOnErrorReturn under a minified name (E the value supplier, B the fallback value; the last argument is the merged-class index).
@file:Suppress("UNCHECKED_CAST")

package ej0

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleOnErrorReturn

class g_2<T>(private val source: SingleSource<*>, @JvmField val E: Any?, @JvmField val B: Any?, kind: Int) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        SingleOnErrorReturn<T>(source as SingleSource<T>, E as Function<in Throwable, out T>?, B as T).subscribe(observer)
    }
}
