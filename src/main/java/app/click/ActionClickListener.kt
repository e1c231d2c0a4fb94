package app.click

import android.view.View
import androidx.fragment.app.Fragment
import app.epg.ui.EPGGridFragment
import app.tv.reconnect.ReconnectionSuccessDialog
import androidx.core.os.bundleOf
import app.epg.presentation.EpgProgramAdapter
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.ixdezo.tv.ui.filters.FilterDialog
import com.ixdezo.tv.ui.filters.selection.FilterSelectionFragment
import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsFragment
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog
import filters.FilterHost
import app.player.settings.PlayerSettingsDialog as PlayerSettings

/**
 * Click listener that routes a click to [target], according to [action].
 */
class ActionClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    /**
     * The action code picks both the cast applied to target and the step taken, so a listener
     * built with a code for another target type fails with ClassCastException on the first click.
     * Codes 28 and above all fall through to the ShowMoreAssetsFragment branch.
     */
    override fun onClick(view: View) {
        when (action) {
        2 -> with(target as SportEventDetailsGridFragment) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        3 -> with(target as EpgProgramAdapter) {
            onUpsellClicked()
        }
        4 -> (target as PlayerSettings).dismiss()
        5 -> with(target as EPGGridFragment) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        10 -> with(target as ReconnectionSuccessDialog) {
            val manager = fragmentManager
            if (manager != null) {
                val dialog = SpeedTestDialog()
                dialog.arguments = bundleOf("NEED_SPEED_TEST" to true)
                dialog.show(manager)
                dismiss()
            }
        }
        13 -> with(target as PeltaVioContentGroupsFragment) {
            val fragment = requireParentFragment() as PeltaVioFragment
            fragment.handleBack()
        }
        15 -> with(target as FilterSelectionFragment) {
            // The selection is applied before the host is looked up, so it is applied even when no
            // host is found.
            applySelection()
            // Walk up the parent fragments, falling back to the activity.
            var p: Fragment? = this
            var found: FilterHost? = null
            while (p != null) {
                if (p is FilterHost) {
                    found = p
                    break
                }
                p = p.parentFragment
            }
            if (found == null) found = activity as? FilterHost
            // Any FilterHost found is cast to FilterDialog, so a host of another type throws here.
            if (found != null) {
                (found as FilterDialog).childFragmentManager.popBackStack()
            }
        }
        else -> with(target as ShowMoreAssetsFragment) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        }
    }
}
