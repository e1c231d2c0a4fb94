package app.sportevent.listeners

import android.os.Bundle
// Piece: import only the fenced onReady uses; waits in src/pending/java.
/*
 import callbacks.ReadyListener
*/
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import androidx.fragment.app.FragmentResultListener as FragmentResultCallback

class SportEventResultListener(
    val fragment: SportEventDetailsGridFragment, val kind: Int
) : FragmentResultCallback {
// Piece: onReady (the ready listener), called by no line of the tree; waits in src/pending/java.
/*
    override fun onReady() {
        // Throws if the binding has already been cleared, so this must run only while the view
        // exists.
        fragment.binding3!!.iconView.requestFocus()
        val (opacityPercent, _) = fragment.viewModel.tipsContainerModeProvider.getTipsContainerMode()

        fragment.setOpacityForView(opacityPercent, false)
    }
*/

    /**
     * Kind 1 shows navigation tips; every other kind only moves focus to the first grid item.
     */
    override fun onFragmentResult(str: String, bundle: Bundle) {
        when (this.kind) {
            1 -> {
                SportEventDetailsGridFragment.onNavigationTipsResult(fragment, str, bundle)
            }
            else -> {
                fragment.focusFirstAdapterItem()
            }
        }
    }
}
