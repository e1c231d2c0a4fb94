package navigatorext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation2.BaseNavigator

/** Adds fragment as a child in containerIdRes, on its own back stack entry named by its tag. */
fun BaseNavigator.addChildFragment(
    fragment: Fragment,
    fragmentTag: String,
    fm: FragmentManager,
    @IdRes containerIdRes: Int
) = BaseNavigator.addChildFragment(this, fragment, fragmentTag, fm, containerIdRes)
