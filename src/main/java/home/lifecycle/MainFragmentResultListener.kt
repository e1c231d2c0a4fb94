/*
 * Activity-result callback for MainFragment whose behaviour is fixed by mode. Mode 0 ignores the
 * result and navigates with empty args. Any other mode opens the player sheet.
 */
package home.lifecycle

import androidx.activity.result.ActivityResultCallback as ResultListener
import com.ixdezo.tv.ui.main.MainFragment
import com.ixdezo.tv.ui.result.PlayResult

internal class MainFragmentResultListener(
    private val fragment: MainFragment,
    private val mode: Int
) : ResultListener<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> fragment.navigateWithEmptyArgs()
            else -> {
                // A null result does nothing. A non-null result of another type throws
                // ClassCastException.
                val playResult = result as PlayResult?
                if (playResult != null) {
                    fragment.mainNavigator.showPlayerAsBottomSheet(playResult.playbackData)
                }
            }
        }
    }
}
