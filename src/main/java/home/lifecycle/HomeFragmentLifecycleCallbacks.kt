/*
 * Keeps the home background and the promozone in step with the fragments a FragmentManager moves
 * through its lifecycle. View creation resets the background type and switches to the selection
 * background for the filter picker. Resume restores the home background and clears the filter
 * flag. Start and stop of the home grid drive the promozone. The shared isFilterActive flag is set
 * when a FilterSelectionFragment view is created and cleared when that fragment resumes, so it
 * stays true only between those two callbacks.
 */
package home.lifecycle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment
import com.ixdezo.tv.ui.filters.selection.FilterSelectionFragment
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.profile.ProfileSettingsFragment
import app.home.background.ContentMarker
import app.home.background.BackgroundType
import background.HomeBackgroundState

class HomeFragmentLifecycleCallbacks(
    private val homeBackgroundHelper: HomeBackgroundHelper,
    private val promozoneManager: PromozoneManager
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
        // Every fragment that lacks ContentMarker gets a default BackgroundType. This check runs
        // first, so a FilterSelectionFragment that is not a ContentMarker gets the reset and then
        // the selection state.
        if (fragment !is ContentMarker) {
            homeBackgroundHelper.setHomeBackgroundType(BackgroundType())
        }
        if (fragment is FilterSelectionFragment) {
            homeBackgroundHelper.showBackground(HomeBackgroundState.SELECTION)
            homeBackgroundHelper.isFilterActive = true
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        // The home background is restored only while the shared content state still reads HOME.
        // Resuming the grid from any other state leaves that state's background in place.
        if (fragment is HomeGridFragment && homeBackgroundHelper.currentContentState.stateFlow.value == HomeBackgroundState.HOME) {
            homeBackgroundHelper.restoreHomeBackground()
        }
        if ((fragment is FilterDialogResultFragment) || (fragment is FilterSelectionFragment)) {
            homeBackgroundHelper.isFilterActive = false
        }
    }

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        if (fragment is HomeGridFragment) {
            // imageType is reapplied on grid start only once something has set it. While it is
            // null, the current type stays.
            homeBackgroundHelper.imageType?.let {
                homeBackgroundHelper.setHomeBackgroundType(it)
            }
            // The promozone restarts only when the manager reports it active, but the stop call on
            // grid stop has no such check.
            if (promozoneManager.isActive) {
                promozoneManager.startPromozone()
            }
        }
        if (fragment is ProfileSettingsFragment) {
            homeBackgroundHelper.updateBackground(true)
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        if (fragment is HomeGridFragment) {
            promozoneManager.stopPromozone()
        }
    }
}
