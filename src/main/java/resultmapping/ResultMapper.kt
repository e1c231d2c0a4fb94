package resultmapping

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import markers.BaseDialogMarker
import markers.CallbackScreenMarker
import markers.FragmentMarker

/**
 * Tells a playback navigator whether a callback screen is shown as a dialog or as a fragment.
 */
class ResultMapper {
    fun map(fragment: Fragment): CallbackScreenMarker =
        if (fragment is DialogFragment) BaseDialogMarker(fragment) else FragmentMarker(fragment)
}
