package com.ixdezo.tv.ui.main.menu_area_content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.internal.measurement.x4_2
import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment
import com.kyivstar.tv.nonmarket.R
import dialog.BaseDialogFragment
import dispatch.SelectionCallbacks

/**
 * The home navigator's child router (HomeContentNavigation.callback): the screens it opens from an area (asset
 * details, show more, cast and crew, more info, filter results) go into the area's container over the area's screen,
 * on the area's back stack, so Back returns to it; dialogs show over the area; results come back through the area's
 * fragment manager.
 */
class MenuAreaChildRouter(private val area: MenuAreaContentFragment) : SelectionCallbacks {

    override fun setResultListener(key: String, callback: FragmentResultListener) {
        area.childFragmentManager.setFragmentResultListener(key, area.viewLifecycleOwner, callback)
    }

    override fun showFilterResults(fragment: FilterDialogResultFragment) {
        showDialogFragment(fragment, fragment.javaClass.name, dispatch.DefaultUriSource.INSTANCE, false)
    }

    override fun showDialogFragment(fragment: Fragment, tag: String, callback: x4_2, applyBlur: Boolean) {
        val manager = area.childFragmentManager
        if (manager.isStateSaved) return
        manager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.menuAreaDetailFragmentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
        area.baseNavigator.onFragmentAttached(fragment)
    }

    override fun showSelectionDialog(fragment: BaseDialogFragment, tag: String, callback: x4_2) {
        fragment.show(area.childFragmentManager, tag)
    }
}
