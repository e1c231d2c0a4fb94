package fragmentresult

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import screenresult.CallbackScreenResult
import screenresult.DialogScreen
import screenresult.FragmentScreen

/**
 * Tells the home navigation whether a callback screen is shown as a dialog or as a fragment.
 */
class FragmentResultMapper {
    fun map(fragment: Fragment): CallbackScreenResult =
        if (fragment is DialogFragment) DialogScreen(fragment) else FragmentScreen(fragment)
}
