/*
 * Function-typed callback that ignores all five arguments and makes the view model update its
 * local menu.
 */
package com.ixdezo.tv.ui.splashscreen

class LocalMenuUpdateCallback(private val viewModel: SplashViewModel) : (Unit, io.reactivex.disposables.Disposable, Unit, Unit, Unit) -> Unit {
    override fun invoke(p1: Unit, p2: io.reactivex.disposables.Disposable, p3: Unit, p4: Unit, p5: Unit) {
        viewModel.updateLocalMenu()
    }
}
