package markers

import androidx.fragment.app.Fragment

/** The callback screen is shown as a full screen. */
class FragmentMarker(val fragment: Fragment) : CallbackScreenMarker
