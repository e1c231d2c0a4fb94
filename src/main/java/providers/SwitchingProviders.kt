package providers

import app.di.AnyProvider
import app.di.AppComponent
import app.di.SwitchingProvider
import dagger.internal.DoubleCheck

/** The application component's provider factory: one switching provider per index of its bindings. */
object SwitchingProviders {

    // Memoized, as Dagger holds a scoped binding: the component's provider fields are its shared values (its
    // state holders, the session, the in-memory database), while what is built anew on each call is built
    // inline by the component's own methods.
    @JvmStatic
    fun create(component: AppComponent, index: Int): AnyProvider {
        return DoubleCheck.provider(SwitchingProvider(component, index, 0))
    }
}
