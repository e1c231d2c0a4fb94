/*
 * Hosts the filter screens as a dialog whose child fragment stack starts with FilterListFragment
 * in R.id.container and shares the activity-scoped FilterViewModel with them. onCreate reads the
 * filter list and source point from the arguments and calls viewModel.init before the view exists.
 * Back-stack changes switch the window dim between 0.35 and 1.0 depending on whether
 * FilterSelectionFragment is on top. Back handling pops one child entry at a time, and closing the
 * dialog clears the shared view model.
 */
package com.ixdezo.tv.ui.filters

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.tv.ui.filters.list.FilterListFragment
import com.ixdezo.tv.ui.filters.selection.FilterSelectionFragment
import state.check.EnableCheck
import app.ui.layout3.BrowseContainerBinding
import dialog.BaseDialogFragment
import filters.FilterHost as ContentAreaClickHandler
import app.home.background.ContentMarker

class FilterDialog : BaseDialogFragment(), ContentAreaClickHandler, FragmentManager.OnBackStackChangedListener,
    ContentMarker {
    val viewModel: FilterViewModel by activityViewModels()
    /**
     * The last dim set on the window, so onBackStackChanged calls setDimAmount only when the level
     * actually changes.
     */
    private var dimAmount: Float = 0.35f
    private lateinit var binding: BrowseContainerBinding

    override fun getAnalyticModel(): AnalyticDialogModel =
        AnalyticDialogModel(AnalyticDialogType.GeneralDialog, FilterDialog::class.simpleName)

    override fun onCreateDialogView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?,
    ): View {
        binding = BrowseContainerBinding.inflate(inflater, container)
        childFragmentManager.addOnBackStackChangedListener(this)
        // Adds the list fragment only on a fresh start; after recreation the child manager
        // restores its own fragments, and replacing here would throw that state away.
        savedInstanceState ?: childFragmentManager.beginTransaction()
            .replace(R.id.container, FilterListFragment())
            .commit()
        binding.contentLayout.setBackgroundResource(R.color.filter_dialog_bg)
        return binding.root
    }

    override fun isDismissible(): Boolean {
        // Null when the shown fragment is not an EnableCheck, which then falls through to the
        // back-stack case.
        val isKeywordLive =
            (childFragmentManager.findFragmentById(R.id.container) as? EnableCheck)?.isEnabled
        return when {
            isKeywordLive == true -> {
                true
            }

            // With a pushed child, such as a selection screen over the list, one entry is popped,
            // so back steps to the previous screen; an empty stack gives false.
            childFragmentManager.backStackEntryCount > 0 -> {
                childFragmentManager.popBackStack()
                true
            }

            else -> false
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 34 and up use the typed overload, and older releases use the deprecated one, hence
        // the suppression; missing arguments give null, which init logs and then stops on.
        val filterList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arguments?.getParcelableArrayList("filter_list", Filter::class.java)
        } else {
            arguments?.getParcelableArrayList<Filter>("filter_list")
        }

        val sourcePoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arguments?.getParcelable("source_point", SourcePoint::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("source_point") as? SourcePoint
        } ?: SourcePoint.Search("FilterDialog onCreate Empty ARG_SOURCE_POINT")

        viewModel.init(sourcePoint, filterList)
    }

    /**
     * Example: pushing FilterSelectionFragment raises the dim from 0.35 to 1.0, and popping back
     * to the list restores 0.35; other changes leave the window alone.
     */
    override fun onBackStackChanged() {
        when (childFragmentManager.findFragmentById(R.id.container)) {
            is FilterSelectionFragment -> {
                if (dimAmount == 1.0f) return
                dimAmount = 1.0f
                dialog?.window?.setDimAmount(1.0f)
            }

            else -> {
                if (dimAmount == 1.0f) {
                    dimAmount = 0.35f
                    dialog?.window?.setDimAmount(dimAmount)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the activity-scoped model explicitly, since closing the dialog does not end the
        // activity that owns it.
        viewModel.onCleared()
    }
}
