/*
 * Shows the type column as a vertical list whose items come from SettingTypeColumnViewModel's
 * ready state and whose clicks go back as selection updates. The adapter callback calls
 * updateSelection, the view model rebuilds the list, and the observer resubmits it. Focus requests
 * from onViewEvent are taken at once when the list is ready, otherwise remembered in needsRefresh
 * and honored later from the list callback.
 */
package com.selletix.presentation.tv.playback.settings.ui.columns.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.settings.ViewEventListener
import app.preview3.SettingValueAdapterHolder
import app.preview3.WidgetPreviewAdapter
import app.ui.binding.LayoutTypeColumnFragmentBinding
import app.ui.scroll.ItemSpacingDecoration
import com.google.android.gms.internal.measurement.w3_2
import com.ixdezo.android.core.extensions.observeFlowStarted
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
import settings.column.SettingReadyState
import settings.column.SettingTypeFocusNavigator
import settings.column.SettingsColumnFragment

class SettingTypeColumnFragment : SettingsColumnFragment(), ViewEventListener {

    internal val viewModel by viewModels<SettingTypeColumnViewModel>(
        extrasProducer = { defaultViewModelCreationExtras }
    )

    private val focusNavigator = SettingTypeFocusNavigator(this)

    lateinit var binding: LayoutTypeColumnFragmentBinding
    private val itemSpacing by lazy { ItemSpacingDecoration() }
    private val adapter: WidgetPreviewAdapter by lazy {
        // A preview that is not a TypePreview fails the cast, while null is passed on as is.
        WidgetPreviewAdapter(SettingValueAdapterHolder { preview -> viewModel.updateSelection(preview as SettingsPreview.TypePreview?) })
    }

    var valueAdapterHolder: SettingValueAdapterHolder? = null
    var needsRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutTypeColumnFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.apply {
            // With no item animator, each list resubmitted after a selection redraws without
            // change animations.
            this.itemAnimator = null
            this.outsideFocusSearchListener = focusNavigator
            this.adapter = this@SettingTypeColumnFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            w3_2.A(this) { _ ->
                if (needsRefresh) {
                    needsRefresh = false
                    requestFocus()
                }
            }
            this.addItemDecoration(itemSpacing)
        }
        viewModel.state.observeFlowStarted(viewLifecycleOwner) { state ->
            if (state is SettingReadyState) {
                adapter.submitList(state.list)
            }
        }
    }

    override fun onViewEvent() {
        if (viewModel.state.value is SettingReadyState && this.h0 != null) {
            // Posting defers the request until after the current message, so it runs after pending
            // layout of the list.
            binding.list.post { binding.list.requestFocus() }
        } else {
            needsRefresh = true
        }
    }

}
