// Stands in for RxJava 2's SingleDelayWithCompletable (kind 0) and SingleDoFinally (kind 2), merged under one minified name.
@file:Suppress("UNCHECKED_CAST")

package io.reactivex.internal.operators.single

import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Action

class b_2(private val kind: Int, private val source: SingleSource<*>, private val other: Any) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        if (kind == 0) {
            SingleDelayWithCompletable(source as SingleSource<Any?>, other as CompletableSource).subscribe(observer)
        } else {
            SingleDoFinally(source as SingleSource<Any?>, other as Action).subscribe(observer)
        }
    }
}
