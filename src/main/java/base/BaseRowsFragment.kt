package base

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.leanback.app.RowsSupportFragment

/**
 * Base of the app's leanback rows screens outside the home area (the subscription list and
 * details): the results their dialogs send come to [onFragmentResult]; a screen handles its own
 * actions and passes the rest here, where a cancel closes the screen.
 */
abstract class BaseRowsFragment : RowsSupportFragment(), FragmentResultListener {

    override fun onFragmentResult(action: String, data: Bundle) {
        if (action == "result_cancel") {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
