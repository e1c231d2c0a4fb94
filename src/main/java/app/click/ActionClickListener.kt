/*
 * Routes a view click to one of several screen or dialog actions, chosen by the integer action
 * code given at construction. Each branch casts target to the type its code expects, so a code
 * paired with a target of another type throws ClassCastException at click time. Several codes send
 * a back press through the hosting activity's dispatcher, while others dismiss a dialog, open a
 * speed test, toggle voice search or pop a filter back stack. Any code not listed falls to the
 * else branch, which treats the target as ShowMoreAssetsFragment.
 */
package app.click

import android.speech.SpeechRecognizer
import android.view.View
import android.widget.Toast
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
import com.ixdezo.tv.ui.search.SearchFragment
import com.ixdezo.tv.ui.settings.speed_test.SpeedTestDialog
import com.ixdezo.tv.ui.view.SearchOrbView
import filters.FilterHost
import toasts.ToastHolder
import app.player.settings.PlayerSettingsDialog as PlayerSettings

/**
 * Click listener that routes a click to [target], according to [action].
 */
class ActionClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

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
        // Showing the speed test needs a fragment manager, and when none is attached the success
        // dialog stays open and nothing else happens.
        10 -> with(target as ReconnectionSuccessDialog) {
            val manager = fragmentManager
            if (manager != null) {
                val dialog = SpeedTestDialog()
                dialog.arguments = bundleOf("NEED_SPEED_TEST" to true)
                dialog.show(manager)
                // The success dialog is dismissed only after the speed test dialog has been shown.
                dismiss()
            }
        }
        11 -> with(target as SearchFragment) {
            val searchBinding = binding
            if (searchBinding != null) {
                val orbView = searchBinding.searchOrb as SearchOrbView
                // Voice search is toggled only when no custom recognizer is set and the platform
                // reports speech recognition; otherwise a not-available toast is shown.
                if (orbView.manufacture.customRecognizer == null &&
                    SpeechRecognizer.isRecognitionAvailable(orbView.context)
                ) {
                    if (orbView.listening) {
                        orbView.stopListening()
                    } else {
                        orbView.startVoiceSearch()
                    }
                } else {
                    // The toast needs the permission listener, which is cast to SearchFragment for
                    // its string and context; with no listener, nothing is shown.
                    val listener = orbView.permissionListener
                    if (listener != null) {
                        val fragment = listener as SearchFragment
                        val message = fragment.getString(R.string.search_speach_not_available)
                        val context = fragment.requireContext()
                        // Replace any toast that is still on screen.
                        ToastHolder.current?.cancel()
                        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                        // Keeping the new toast lets the next click cancel it before showing
                        // another.
                        ToastHolder.current = toast
                        toast?.show()
                    }
                }
            }
        }
        13 -> with(target as PeltaVioContentGroupsFragment) {
            // The parent fragment must be a PeltaVioFragment or the cast throws.
            val fragment = requireParentFragment() as PeltaVioFragment
            fragment.handleBack()
        }
        15 -> with(target as FilterSelectionFragment) {
            // The selection is applied before any host is looked up, so it holds even when no host
            // is found.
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
            // The activity is checked only when no fragment in the chain is a FilterHost.
            if (found == null) found = activity as? FilterHost
            // The found host is cast to FilterDialog before its child back stack is popped.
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
