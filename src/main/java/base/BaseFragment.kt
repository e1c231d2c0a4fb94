package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base of the app's plain (non-leanback) fragments; the Hilt bases build on it.
 */
abstract class BaseFragment : Fragment() {

    /**
     * A plain fragment's view models come from its activity component's Hilt factory, as the activity's own do;
     * the Hilt bases give their fragment component's factory instead.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * Goes back as the remote's back key would: through the activity's back dispatcher, so
     * registered back callbacks run first, then the back stack pops or the activity finishes.
     * Does nothing once the fragment is detached.
     */
    fun back() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
