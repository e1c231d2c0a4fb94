package dialog

import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import components.GeneratedComponentOwner
import managers.ComponentManager

/**
 * A full-screen analytics dialog that holds the fragment component, as a Hilt parent class does
 * (the subscription info dialog's): the dialog's Hilt base (ui.base.HiltBaseFragment) wraps the
 * context and fills the dialog's fields in [injectMembers], reading the component through
 * [generatedComponent].
 */
abstract class InjectableDialogFragment : AbstractAnalyticsFullScreenDialog(), GeneratedComponentOwner {

    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()

    /** Fills the dialog's injected fields once it is attached; its Hilt base implements it. */
    abstract fun injectMembers()

    override fun generatedComponent(): Any {
        // Double-checked, so concurrent callers share one manager.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: ComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }
}
