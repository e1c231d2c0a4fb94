/*
 * The kind is fixed at construction: 0 sends the result to the button-action handler, 1 to the
 * navigation-tips handler, and any other value finishes the host activity, or does nothing while
 * the fragment has no activity.
 */
package app.playback

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackFragment

// FragmentResultListener forwarder: routes (requestKey, Bundle) to the fragment method.
class PlaybackResultHandler(
    val fragment: VodPlaybackFragment,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> VodPlaybackFragment.onButtonActionResult(fragment, requestKey, bundle)
            1 -> VodPlaybackFragment.onNavigationTipsResult(fragment, requestKey, bundle)
            else -> {
                fragment.activity?.finish()
            }
        }
    }
}
