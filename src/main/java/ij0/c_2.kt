// Stands in for RxJava 2's SingleDoOnSuccess (kind 0), SingleDoOnSubscribe (kind 1; its callers' consumers take the Disposable) and SingleDoOnError (kind 2), merged under one minified name (C the consumer).
@file:Suppress("UNCHECKED_CAST")

package ij0

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleDoOnSuccess

class c_2(private val source: SingleSource<*>, consumer: Any, private val kind: Int) : Single<Any?>() {
    @JvmField
    val C: Consumer<Any?> = consumer as? Consumer<Any?> ?: Consumer { (consumer as (Any?) -> Unit)(it) }

    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        val upstream = source as SingleSource<Any?>
        when (kind) {
            0 -> SingleDoOnSuccess(upstream, C).subscribe(observer)
            1 -> SingleDoOnSubscribe(upstream, C as Consumer<in Disposable>).subscribe(observer)
            else -> SingleDoOnError(upstream, C as Consumer<in Throwable>).subscribe(observer)
        }
    }
}
