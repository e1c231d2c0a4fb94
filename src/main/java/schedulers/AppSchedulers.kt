package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The schedulers the app's work runs on: blocking I/O in the background, and CPU-bound work. */
object AppSchedulers {
    val background: Scheduler = Schedulers.io()
    /** The same I/O scheduler, under the name the subscription screens read it by. */
    val ioScheduler: Scheduler get() = background
    val computation: Scheduler = Schedulers.computation()
}
