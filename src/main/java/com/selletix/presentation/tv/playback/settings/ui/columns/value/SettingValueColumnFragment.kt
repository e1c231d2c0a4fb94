/*
 * Shows a column of setting values as a vertical, focus-aware list with a progress bar. The view
 * model, adapter and spacing decoration each come from SettingValueColumnFactory called with a
 * different integer selector, and each result is cast to the type expected. onCreateView must run
 * first because it sets the binding that onViewCreated uses. onViewCreated passes the parent
 * dialog's audio track controller to the view model, sets up the list, and subscribes to the view
 * model's flows and the controller's flow for the lifetime of the view. onViewEvent moves focus
 * into the list.
 */
package com.selletix.presentation.tv.playback.settings.ui.columns.value

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.ChannelCardBinding
import app.settings.column.HiltFragmentBase
import app.settings.column.SettingValueColumnCallback
import app.settings.column.SettingValueColumnFactory
import app.settings.column.SettingsFocusHolderFactory
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView
import com.selletix.presentation.tv.core.recycler.view.core.layout_manager.SpeedyVerticalLinearLayoutManager
import com.ixdezo.android.core.extensions.observeFlowStarted
import com.ixdezo.android.core.extensions.observeFlowStartedInFragment
import com.ixdezo.android.core.extensions.observeFlowStartedWithHandler
import app.player.settings.ClickableItemDecoration
import app.player.settings.PlayerSettingsDialog
import app.player.settings.ViewEventListener
import app.ui.scroll.ItemSpacingDecoration
import recycler.ScrollPositionListener
import app.preview3.SettingValueAdapterHolder
import app.preview3.WidgetPreviewAdapter
import app.tvplatform.ViewUtils

class SettingValueColumnFragment : HiltFragmentBase(), ViewEventListener {

    /**
     * The fragment is passed in, and the instance becomes the list's outside focus search listener
     * in onViewCreated.
     */
    private val focusHolderFactory = SettingsFocusHolderFactory(this)

    /**
     * If selector 0 does not return CreationExtras, the cast throws a ClassCastException the first
     * time the view model is accessed.
     */
    val viewModel by viewModels<SettingValueColumnViewModel>(
        extrasProducer = {
            SettingValueColumnFactory(this, 0).let { it() as CreationExtras }
        }
    )

    /**
     * The adapter belongs to the fragment, not the view, so one instance is reused each time the
     * view is recreated.
     */
    val adapter by lazy {
        SettingValueColumnFactory(this, 1).let { it() as WidgetPreviewAdapter }
    }
    /**
     * It is assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChannelCardBinding
    var adapterHolder: SettingValueAdapterHolder? = null

    private val itemSpacingDecoration by lazy {
        SettingValueColumnFactory(this, 2).let { it() as ItemSpacingDecoration }
    }

    /**
     * This returns null when there is no parent or the parent is another type, and the audio track
     * wiring then does nothing.
     */
    fun findPlayerSettingsDialog(): PlayerSettingsDialog? {
        return parentFragment as? PlayerSettingsDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.layout_value_column_fragment, container, false)

        // id of the first required view that could not be found
        var missingId = R.id.list
        // missingId moves forward after each view is found, so the exception names the first view
        // that is absent. For example, if the list is found but the progress bar is not, the
        // message names progressBar.
        val logoView = ViewUtils.findChildViewById(R.id.list, inflate) as VerticalFocusedRecycledView?
        if (logoView != null) {
            missingId = R.id.progressBar
            val progressBar = ViewUtils.findChildViewById(R.id.progressBar, inflate) as ProgressBar?
            if (progressBar != null) {
                // This assumes the layout root is a ConstraintLayout; any other root throws a
                // ClassCastException.
                val root = inflate as ConstraintLayout
                binding = ChannelCardBinding(root, logoView, progressBar, 10)
                return root
            }
        }

        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val ixdezoPlayerSettingsDialog = findPlayerSettingsDialog()
        val audioTrackPlugin = ixdezoPlayerSettingsDialog?.audioTrackController

        // This is set before any observer is registered, so the view model already has the
        // controller, which may be null.
        viewModel.audioTrackController = audioTrackPlugin
        binding.logoView.outsideFocusSearchListener = focusHolderFactory
        requireContext()

        with(binding.logoView) {
            layoutManager = SpeedyVerticalLinearLayoutManager(true)

            adapter = this@SettingValueColumnFragment.adapter
            itemAnimator = null

            // Callback selector 0 is handed to w3_2.A along with the list.
            w3_2.A(this, SettingValueColumnCallback(this@SettingValueColumnFragment, 0))
            addItemDecoration(
                ClickableItemDecoration(
                    SettingValuePreviewSelectedAction(this@SettingValueColumnFragment)
                )
            )
            val scrollPositionListener = ScrollPositionListener(
                this,
                SettingValueColumnCallback(this@SettingValueColumnFragment, 2)
            )
            addOnScrollListener(scrollPositionListener)
            // Decorations apply in the order they are added, so spacing comes after the clickable
            // decoration.
            addItemDecoration(itemSpacingDecoration)
        }

        // Each subscription is bound to viewLifecycleOwner, so it ends when the view is destroyed,
        // even if the fragment lives on.
        observeFlowStarted(
            viewModel.state,
            viewLifecycleOwner,
            SettingValueColumnCallback(this, 4)
        )

        observeFlowStarted(
            viewModel.loading,
            viewLifecycleOwner,
            SettingValueColumnCallback(this, 5)
        )

        // Only status goes through the handler variant; state and loading do not.
        observeFlowStartedWithHandler(
            viewModel.status,
            viewLifecycleOwner,
            SettingValueColumnCallback(this, 6)
        )
        // This is observed only when the parent dialog supplies a controller whose flow is not
        // null.
        audioTrackPlugin?.flow?.let {
            observeFlowStartedInFragment(
                it,
                viewLifecycleOwner,
                SettingValueColumnCallback(this, 3)
            )
        }
    }

    // Focuses the last selected value, or the first one if none is marked.
    override fun onViewEvent() {
        with(binding.logoView) {
            // children holds only the item views currently attached, so a last-selected item
            // scrolled out of view is not found and the first attached child gets focus instead.
            children.toList().let { channels ->
                val selectedItem =
                    channels.find { it.getTag(R.id.selectionTag) == "last_selected" }
                        ?: channels.getOrNull(0)
                // With an empty list, selectedItem is null and nothing receives focus.
                selectedItem?.requestFocus()
                // indexOfChild returns -1 when focusedChild is null. For example, with three
                // children and the second tagged, focus goes to it and 1 is reported.
                gridFocusPositionChangeListener?.accept(
                    -1,
                    indexOfChild(focusedChild)
                )
            }
        }
    }
}
