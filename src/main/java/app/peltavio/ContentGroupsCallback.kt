/*
 * Zero-argument callbacks for the content groups fragment, with kind picking the action: starting
 * view model creation, opening the side menu, focusing the score holder or the back button,
 * forwarding to the parent fragment, or closing the content groups.
 */
package app.peltavio

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation

class ContentGroupsCallback(fragment: PeltaVioContentGroupsFragment, i: Int) : () -> Any? {
    @JvmField
    val kind: Int = i

    @JvmField
    val fragment: PeltaVioContentGroupsFragment = fragment

    /**
     * Each kind maps to one action; any kind not listed focuses the back button.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The creation extras are paired with a kind-1 ContentGroupAction, the branch that
                // builds the view model from a factory.
                return dagger.hilt.android.lifecycle.a_2.a(fragment.defaultViewModelCreationExtras, ContentGroupAction(fragment, 1))
            }
            1 -> {
                val parent = fragment.requireParentFragment() as PeltaVioFragment
                // Results are handled by ResultListener kind 2, which only focuses the back
                // button.
                val listener = ResultListener(fragment, 2)
                val contract = parent.homeNavigator
                (contract as HomeContentNavigation).showSideMenu(listener)
                return Unit
            }
            2 -> {
                fragment.binding.showScoreContainer.scoreHolder.requestFocus()
                return Unit
            }
            3 -> {
                (fragment.requireParentFragment() as PeltaVioFragment).dispatchToEvents(true)
                return Unit
            }
            4 -> {
                fragment.closeContentGroups()
                return Unit
            }
            else -> {
                fragment.binding.backButtonContainer.flContainer.requestFocus()
                return Unit
            }
        }
        return Unit
    }
}
