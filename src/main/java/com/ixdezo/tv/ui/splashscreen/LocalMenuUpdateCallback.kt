package com.ixdezo.tv.ui.splashscreen

/**
 * All arguments are ignored; any invocation refreshes the local menu.
 */
class LocalMenuUpdateCallback(private val viewModel: SplashViewModel) : (Unit, xi0.b_2, Unit, Unit, Unit) -> Unit {
    override fun invoke(p1: Unit, p2: xi0.b_2, p3: Unit, p4: Unit, p5: Unit) {
        viewModel.updateLocalMenu()
    }
}
