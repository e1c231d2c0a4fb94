/*
 * Lets the user pick an app language from a list and apply it. The view model's languageItems flow
 * feeds both the selection tracker and the adapter, and its restartEvent flow toggles the apply
 * button or restarts the app. Clicking an item updates the tracker's selection and passes the item
 * to the view model, and the apply button asks the view model to apply it.
 */
package com.ixdezo.tv.ui.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment as ClickFragment
import app.click.LanguageAdapter
import app.hilt.ui.SelectionTracker as SelectionTrackerProvider
import delegates.ViewBindingDelegate as BindingDelegate
import extensions.observe as collectIn
import app.tvplatform.stringById
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import com.ixdezo.android.domain.model.menu.settings.language.LanguageEvent
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
import com.ixdezo.tv.databinding.FragmentLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class LanguageFragment :
    ClickFragment() {

    /**
     * Created on first use without synchronization, as the fragment reads it only from its own
     * callbacks.
     */
    val listAdapterProvider: SelectionTrackerProvider by lazy(LazyThreadSafetyMode.NONE) {
        SelectionTrackerProvider()
    }

    val languageAdapter: LanguageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LanguageAdapter(::onLanguageItemClick)
    }

    var layout: FragmentLanguageBinding by BindingDelegate(4)

    val viewModel: LanguageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        layout = FragmentLanguageBinding.inflate(inflater, container, false)

        return layout.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.analyticsLogSettingsBlockSelect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tracker holds the same adapter the list shows, and onLanguageItemClick passes it
        // back to selectItem.
        listAdapterProvider.adapter = languageAdapter
        layout.languageList.adapter = languageAdapter

        // Each emitted list goes to observeLanguageList, and each event goes to observeEvents.
        collectIn(viewModel.languageItems, ::observeLanguageList)

        collectIn(viewModel.restartEvent, ::observeEvents)

        layout.applyButton.setOnClickListener {
            viewModel.applyLanguage()
        }

        viewModel.analyticsSetBlock(requireContext().stringById(R.string.language))
    }

    /**
     * Items are stored in the tracker as well as submitted. Until the first list arrives,
     * onLanguageItemClick finds no items and ignores clicks.
     */
    fun observeLanguageList(list: List<LanguageItem>) {
        listAdapterProvider.setItems(list)

        languageAdapter.submitList(list)
    }

    fun observeEvents(event: LanguageEvent) {
        when (event) {
            // Analytics is logged before the restart, and the restart runs only while the fragment
            // still has a context.
            LanguageEvent.RestartAppEvent -> {
                viewModel.analyticsLogSettingsBlockSelect()
                context?.let {
                    w3_2.I(it, RestartReason.LANGUAGE_CHANGED)
                }
            }

            LanguageEvent.DisableApplyButton -> {
                setApplyButtonEnabled(false)
            }

            LanguageEvent.EnableApplyButton -> {
                setApplyButtonEnabled(true)
            }
            is LanguageEvent.NeedChangeLanguage -> Unit
        }
    }

    /**
     * The button changes only when its enabled state differs from the request. Clickable and
     * focusable follow enabled, so a disabled button cannot take focus.
     */
    fun setApplyButtonEnabled(isEnabled: Boolean) {
        if (isEnabled && !layout.applyButton.isEnabled) {
            layout.applyButton.isEnabled = isEnabled
            layout.applyButton.isClickable = isEnabled
            layout.applyButton.isFocusable = isEnabled
        } else if (!isEnabled && layout.applyButton.isEnabled) {
            layout.applyButton.isEnabled = isEnabled
            layout.applyButton.isClickable = isEnabled
            layout.applyButton.isFocusable = isEnabled
        }
    }

    fun onLanguageItemClick(item: LanguageItem) {
        // Selection needs both the attached adapter and the loaded items
        val adapter = listAdapterProvider.adapter ?: return
        val items = listAdapterProvider.items ?: return
        listAdapterProvider.selectItem(adapter, items, item)

        // The view model is told of the choice after the selection is updated. Applying it happens
        // only through the apply button.
        viewModel.changeLanguage(item)
    }
}
