package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import contextaware.ContextAvailableListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's activities. inject() is the injection step the activity runs once its context
 * is available (ActivityInjectAction); generatedComponent() is the activity's component, built on
 * first use from the application's, and the view models it creates come from the component's
 * factory.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    open fun inject() {
        injectDependencies()
    }

    open fun injectDependencies() {}

    fun addContextAvailableListener(listener: ContextAvailableListener) = addOnContextAvailableListener(listener)

    fun f(listener: ContextAvailableListener) = addOnContextAvailableListener(listener)

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: built once, read without the lock afterwards.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
