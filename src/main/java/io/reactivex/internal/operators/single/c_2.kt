// Stands in for RxJava 2's SingleFlatMap (mode 0) and SingleOnErrorReturn (mode 1), merged under one minified name.
@file:Suppress("UNCHECKED_CAST")

package io.reactivex.internal.operators.single

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class c_2(private val source: SingleSource<*>, private val function: Any, private val mode: Int) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        if (mode == 0) {
            SingleFlatMap(source as SingleSource<Any?>, function as Function<Any?, SingleSource<Any?>>).subscribe(observer)
        } else {
            SingleOnErrorReturn(source as SingleSource<Any?>, function as Function<Throwable, Any?>, null).subscribe(observer)
        }
    }
}
