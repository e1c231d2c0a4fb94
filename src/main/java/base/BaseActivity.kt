package base

import androidx.appcompat.app.AppCompatActivity
import contextaware.ContextAvailableListener

/**
 * Base of the app's activities. inject() is the injection step the activity runs once its context
 * is available (ActivityInjectAction).
 */
abstract class BaseActivity : AppCompatActivity() {
    open fun inject() {
        injectDependencies()
    }

    open fun injectDependencies() {}

    fun addContextAvailableListener(listener: ContextAvailableListener) = addOnContextAvailableListener(listener)

    fun f(listener: ContextAvailableListener) = addOnContextAvailableListener(listener)
}
