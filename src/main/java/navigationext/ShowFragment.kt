package navigationext

import androidx.fragment.app.Fragment
import app.tv.support.AppHelpers
import router.FragmentRouter

/** Puts [fragment] over the current area on the area's back stack, as the home navigator's own screens do. */
fun FragmentRouter.showFragment(fragment: Fragment, tag: String) {
    AppHelpers.showDialogWithDefaults(this, fragment, tag, 4)
}
