package fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * A screen that handles, in one place, what its child dialogs and fragments send back: a fragment
 * result by its request key, or a dialog's closing action. Registered as a [FragmentResultListener]
 * on its child fragment manager, each result it gets arrives in [onFragmentResultReceived].
 */
interface FragmentCallbacks : FragmentResultListener {
    fun onFragmentResultReceived(action: String, data: Bundle)

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        onFragmentResultReceived(requestKey, result)
    }
}
