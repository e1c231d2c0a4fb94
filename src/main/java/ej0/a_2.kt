// Stands in for RxJava 2's CompletableEmpty under a minified name (A the completed Completable).
package ej0

import io.reactivex.Completable

object a_2 {
    @JvmField
    val A: Completable = Completable.complete()
}
