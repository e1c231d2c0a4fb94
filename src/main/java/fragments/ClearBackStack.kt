package fragments

import androidx.fragment.app.FragmentManager

/** Pops every entry of the manager's back stack, leaving only the fragments added without one. */
fun clearBackStack(fragmentManager: FragmentManager) {
    if (fragmentManager.backStackEntryCount > 0) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
