package providers

import app.di.AnyProvider
import app.di.AppComponent
import app.di.SwitchingProvider

/** The application component's provider factory: one switching provider per index of its bindings. */
object SwitchingProviders {

    @JvmStatic
    fun create(component: AppComponent, index: Int): AnyProvider {
        return SwitchingProvider(component, index, 0)
    }
}
