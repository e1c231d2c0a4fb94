// Stands in for RxJava 2 Schedulers under its minified name (b computation, c io).
package rj0

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object e_2 {
    @JvmField
    val b: Scheduler = Schedulers.computation()

    @JvmField
    val c: Scheduler = Schedulers.io()
}
