package appinit

import io.reactivex.Observable

/** The signal the splash screen waits for before routing: the application has finished its start-up. */
object AppInitHolder {
    /** App.onCreate runs every start-up step before any activity starts, so the default signal fires at once. */
    @JvmStatic
    val defaultSignal: Observable<Unit> = Observable.just(Unit)
}
