package com.ixdezo.tv.ui.filters.sorting

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.dialog.DialogHiltBase
import app.ui.layout3.BrowseContainerBinding
import com.kyivstar.tv.nonmarket.R
import tv.oneplusone.core.model.filter.Sorting

/**
 * The sorting picker that the show-more and filter-result screens open over their grid: it hosts
 * SortingFragment (the variants and the apply button), starts with the sorting passed under
 * "selected_sorting" checked, and returns the picked one through its result listener as
 * "apply_sorting" with "sorting" (SortingApplyClickListener).
 */
class SortingDialog : DialogHiltBase() {

    /** The screen's view model; SortingFragment and the apply button read it through the dialog. */
    val viewModelLazy: Lazy<SortingViewModel> = viewModels()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModelLazy.value
        viewModel.selectedSorting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arguments?.getParcelable("selected_sorting", Sorting::class.java)
        } else {
            arguments?.getParcelable("selected_sorting")
        }
        // The view model outlives a configuration change with its items, so only then is loading skipped.
        if (savedInstanceState?.getBoolean("sorting_variants_kept") != true) {
            viewModel.loadSortingVariants()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("sorting_variants_kept", activity?.isChangingConfigurations == true)
    }

    override fun onCreateDialogView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?,
    ): View {
        val binding = BrowseContainerBinding.inflate(inflater, container)
        // After a recreation the child fragment manager restores the picker itself.
        savedInstanceState ?: childFragmentManager.beginTransaction()
            .replace(R.id.container, SortingFragment())
            .commit()
        return binding.root
    }
}
