package ui.paymenterror

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Subscriptions owned by a screen or view model; clear() drops them, dispose() also closes the bag. */
class DisposableBag {
    private val disposables = CompositeDisposable()

    fun add(disposable: Disposable): Boolean = disposables.add(disposable)

    fun clear() = disposables.clear()

    fun dispose() = disposables.dispose()
}
