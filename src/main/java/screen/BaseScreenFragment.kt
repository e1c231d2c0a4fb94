package screen

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * A full-screen dialog whose body is one composable (the parental-control PIN screen,
 * ParentalControlFragment): the dialog container hosts a ComposeView that draws [CreateContent].
 * It holds the fragment component, as a Hilt parent class does: a screen's Hilt base
 * (ParentalControlBaseFragment) wraps the context and fills the screen's fields in [inject],
 * reading the component through [generatedComponent], and view models come from Hilt's fragment
 * factory (the screen's `viewModels()`).
 */
abstract class BaseScreenFragment : AbstractAnalyticsFullScreenDialog(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /** The screen's body. */
    @Composable
    abstract fun CreateContent()

    /** The screen's tag. */
    abstract fun getScreenTag(): String

    /** Fills the screen's injected fields once it is attached; its Hilt base implements it. */
    abstract fun inject()

    override fun createContent(inflater: LayoutInflater, parentContainer: FrameLayout): View? =
        ComposeView(requireContext()).apply { setContent { CreateContent() } }

    override fun generatedComponent(): Any {
        // Double-checked, so concurrent callers share one manager.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
