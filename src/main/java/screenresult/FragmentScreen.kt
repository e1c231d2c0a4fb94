package screenresult

import androidx.fragment.app.Fragment

/** A callback screen that is not a dialog; the home navigation adds it as a fragment. */
class FragmentScreen(val fragment: Fragment) : CallbackScreenResult
