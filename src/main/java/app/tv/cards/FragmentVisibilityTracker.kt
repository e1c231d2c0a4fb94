/*
 * Registered as fragment lifecycle callbacks, it recomputes after each fragment view is created or
 * destroyed. It checks whether the last fragment in the manager's list that still has a view is a
 * fragment other than the tracked one. The answer is stored in a Compose state, so readers
 * recompose when it changes.
 */
package app.tv.cards

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks as FragmentLifecycleListener

class FragmentVisibilityTracker(val trackedFragment: Fragment) : FragmentLifecycleListener() {
    val hasVisibleSibling = mutableStateOf(false)

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        view: View, savedInstanceState: android.os.Bundle?,
    ) {
        // Nothing is ignored here, since the newly created fragment's view is already set and it
        // should count.
        updateTrackedState(fm, null)
    }

    override fun onFragmentViewDestroyed(
        fm: FragmentManager,
        f: Fragment,
    ) {
        // The destroyed fragment is excluded explicitly because its view may still be set while
        // this callback runs.
        updateTrackedState(fm, f)
    }

    fun updateTrackedState(fm: FragmentManager, ignoredFragment: Fragment?) {
        // Finds the topmost fragment that still has a view, skipping the ignored one.
        val nextVisibleFragment =
            fm.fragments
                .lastOrNull { it !== ignoredFragment && it.view != null }
        // False both when no fragment has a view and when the tracked fragment is itself the
        // topmost one.
        hasVisibleSibling.value = nextVisibleFragment != null && nextVisibleFragment !== trackedFragment
    }
}
