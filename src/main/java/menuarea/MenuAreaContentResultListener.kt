/*
 * Handles fragment results for MenuAreaContentFragment. Kind 0 forwards the request key and bundle
 * to the fragment's static handler. Any other kind ignores them and pops the child fragment back
 * stack.
 */
package menuarea

import android.os.Bundle
import com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentFragment
import androidx.fragment.app.FragmentResultListener

// kind picks how the fragment result is handled.
class MenuAreaContentResultListener(
    val fragment: MenuAreaContentFragment,
    val kind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                MenuAreaContentFragment.handleFragmentResult(fragment, requestKey, bundle)
            }
            else -> {
                fragment.childFragmentManager.popBackStack()
            }
        }
    }
}
