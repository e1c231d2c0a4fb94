package base

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain (non-leanback) fragments; the Hilt bases build on it.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Goes back as the remote's back key would: through the activity's back dispatcher, so
     * registered back callbacks run first, then the back stack pops or the activity finishes.
     * Does nothing once the fragment is detached.
     */
    fun back() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
