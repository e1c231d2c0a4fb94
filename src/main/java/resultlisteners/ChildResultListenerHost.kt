package resultlisteners

import androidx.fragment.app.FragmentResultListener

/** A screen that takes result listeners for the fragments it holds. */
interface ChildResultListenerHost {
    fun setChildFragmentResultListener(requestKey: String, listener: FragmentResultListener)
}
