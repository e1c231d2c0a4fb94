/*
 * Builds the screen shown when a movie ends: an animated button, a second button, a horizontal
 * grid of related previews and an info panel for the focused preview. onCreateView looks up the
 * required views and packs them into `binding`, which stays non-null until onDestroyView.
 * onViewCreated then wires the key, click and focus listeners, starts observing the grid and info
 * flows, and asks the view model for related items. Selecting, clicking or focusing previews and
 * the back or escape keys reach `viewModel.autoPlayNextMovieTimeManager`, mostly to cancel the
 * auto-play job. A click also hands it the next asset.
 */
package com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.backfill.MultiAdapter
import app.cache.disk.LambdaDispatcher
import app.grid.fragments.AbstractGridFragment
import app.grid.fragments.AutoPlayNextClickListener
import app.listeners.AutoPlayNextKeyListener
import app.grid.fragments.CenterViewRunnable
import app.listeners.FocusNavigator
import app.listeners.FocusChangeHandler
import app.grid.fragments.GridStateListener
import app.adapters.GridRowWidgetAdapter as GridAdapter
import gridadapter.GridAdapterFactory
import app.binding.GridItemInfoStubsBinding
import app.preview2.ViewTypeWidget
import app.preview2.WidgetDelegate
import app.retry.RetryCallback
import app.tvplatform.ViewUtils
import app.ui.binding.MultiLayoutBinding
import app.ui.keys2.ClickListener
import app.ui.keys2.ProgressProvider
import app.view2.ViewHolderFactory
import gridcallback.GridWidgetCallback
import app.adapters.GridRowWidgetFactory as RowWidgetFactory
import rows.SeriesRow
import rows.TopRow

import com.lordeLio.dto.assets.AssetType
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.NoFocusScrollLinearLayoutManager
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import app.grid.info.GridInfo as GridItemInfo
import com.selletix.presentation.tv.core.xml.transferred.util.coroutines.retryOperation
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager
import com.selletix.presentation.tv.playback.ui.vod.view.AnimatedButton
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl

import kotlin.coroutines.CoroutineContext

import java.util.Locale

/**
 * Implements ClickListener, ProgressProvider and HotKeyInterceptor so the adapter, listeners and
 * callbacks built below can pass `this` and call back into the fragment.
 */
class AutoPlayNextMovieFragment :
    Hilt_AutoPlayNextMovieFragment(), ClickListener, ProgressProvider,
    HotKeyInterceptor {

    val viewModel: AutoPlayNextMovieViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. Every `binding!!` below throws
     * NullPointerException if it runs outside that window.
     */
    var binding: MultiLayoutBinding? = null

    /**
     * These lateinit fields must be assigned before first use. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gridAdapterFactory: GridAdapterFactory
    lateinit var gridRowWidgetFactory: RowWidgetFactory

    lateinit var animationPreferences: AnimationSettingPreferencesImpl

    lateinit var gridItemInfoLayoutManager: GridItemInfoLayoutManager

    /**
     * Passed unchanged to the adapter factory in getPlayerState.
     */
    lateinit var gridBinderList: List<Any>
    lateinit var playerGridWidget: TopRow
    lateinit var widgetDelegate: WidgetDelegate
    lateinit var contentGroupItemWidget: SeriesRow

    override fun getSubtitleSettings()
        = viewModel.playbackStateHolder

    /**
     * Receives the media play and pause keys. While it is null, those keys are reported as not
     * handled.
     */
    var hotKeyFallback: HotKeyInterceptor? = null

    /**
     * Creates a new adapter on every call, passing this fragment as listener and four times into
     * GridWidgetCallback. The remaining arguments are handed through as they stand.
     */
    override fun getPlayerState(): GridAdapter {
        return gridAdapterFactory.create(
            gridRowWidgetFactory,
            this,
            focusablePositionChangeListener,
            null,
            MultiAdapter(this, 20),
            animationSettingPreferences,
            gridBinderList,
            GridWidgetCallback(this, this, this, this),
            rowItems,
            widgetDelegate,
            true
        )
    }

    override fun getAnimationSettings(): AnimationSettingPreferencesImpl {
        return animationPreferences
    }

    /**
     * Moves targetView horizontally so its centre sits over the centre of anchorView's visible
     * area, in the coordinates of targetView's parent. It does nothing when either view is null or
     * the anchor is not yet laid out.
     */
    fun centerViewOver(
        anchorView: View?,
        targetView: View?,
        position: Int
    ) {
        if (anchorView == null || targetView == null
            || !anchorView.isLaidOut
        ) return
        // The view becomes INVISIBLE before any repositioning. ViewUtils.show is called again only
        // on the laid-out branch.
        targetView.visibility = View.INVISIBLE

        if (targetView.isLaidOut) {
            ViewUtils.show(targetView)

            val anchorRect = Rect()
            anchorView.getGlobalVisibleRect(anchorRect)

            // The parent must be a View, otherwise this cast throws ClassCastException.
            val parentView = targetView.parent as View
            val parentX = IntArray(2)
            parentView.getLocationOnScreen(parentX)

            // Example: anchor centre at screen x 500, parent at screen x 100, target width 200
            // gives x = 500 - 100 - 100 = 300.
            targetView.x = (anchorRect.centerX()
                    - parentX[0] - targetView.width / 2f)
        } else {
            // Not laid out yet: retry once layout has happened
            targetView.post(
                CenterViewRunnable(
                    this,
                    anchorView,
                    targetView,
                    position
                )
            )
        }
    }

    /**
     * Returns true when the key is consumed. Back and escape both cancel the auto-play job. Media
     * play and pause go to hotKeyFallback. Left is consumed only if needHandleAfterLast is set, up
     * and down are always consumed, and every other key returns false.
     */
    fun handleKeyEvent(
        keyEvent: KeyEvent,
        needHandleAfterLast: Boolean
    ): Boolean {
        return when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                viewModel.autoPlayNextMovieTimeManager.cancelAutoPlayJob()
                true
            }

            KeyEvent.KEYCODE_ESCAPE -> {
                viewModel.autoPlayNextMovieTimeManager.cancelAutoPlayJob()
                true
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                // With no fallback set, this yields false, leaving the key unconsumed.
                hotKeyFallback?.handleKeyEvent(keyEvent) ?: false
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                needHandleAfterLast
            }

            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                true
            }

            else -> false
        }
    }

    /**
     * Interface entry point. It passes needHandleAfterLast = false, so DPAD_LEFT is not consumed
     * on this path.
     */
    override fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        return handleKeyEvent(keyEvent = keyEvent, needHandleAfterLast = false)
    }

    /**
     * Tries to give focus to the grid's first item through retryOperation in lifecycleScope. The
     * block yields Unit only when focus was actually taken, and null when the fragment is hidden,
     * the first holder is not bound yet, or requestFocus refuses.
     */
    fun startAutoPlayNextMovie() {
        // Read once up front, so the block works on this captured binding. Calling this without a
        // view throws at once.
        val currentBinding = binding!!

        retryOperation(
            lifecycleScope,
            5, 250L,
            {
                if (!isVisible) return@retryOperation null

                // Adapter position 0 is the first preview. findViewHolderForAdapterPosition
                // returns null until that item is bound.
                val firstHolder = (currentBinding.secondView as FastScrollHorizontalRecyclerView)
                    .findViewHolderForAdapterPosition(
                        0
                    )
                    ?: return@retryOperation null
                if (firstHolder.itemView.requestFocus()) {
                    return@retryOperation Unit
                } else return@retryOperation null
            },
            LambdaDispatcher(currentBinding, 16)::invoke,
            RetryCallback(21),
        )
    }

    /**
     * Empty rows cause no UI change on this screen.
     */
    override fun showEmptyRow(
        gridBaseRowPreview:
        GridBaseRowPreview.EmptyGridRowPreview
    ) {

    }

    // The grid's hide-loading hook: this screen shows no loader of its own (as the player's content grid)
    override fun hideLoading() {}

    override
    /**
     * Submits the rows with a GridStateListener bound to this state. runCatching discards any
     * exception thrown here, so a failed submit leaves the previous list in place.
     */
    fun renderState(gridState: GridState) {
        runCatching {
            gridAdapter.submitList(
                gridState.rows,
                GridStateListener(
                    this,
                    gridState,
                )
            )
        }
    }

    /**
     * Inflates the layout and checks each required child, throwing through missingId with the
     * resource name if one is absent. grid_frame, info_container_frame and tv_next_be are only
     * checked, not kept. Later code casts binding.firstView to AnimatedButton, secondView to the
     * grid and header to GridItemInfoStubsBinding, so those casts depend on the values passed
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_auto_play_next_movie,
            container,
            false
        )

        // A missing view reaches missingId, while a view of another type throws ClassCastException
        // at the cast.
        val nextVideo = ViewUtils.findChildViewById(R.id.btn_next_video, root) as AnimatedButton?
            ?: return missingId(R.id.btn_next_video, root)

        val nextMovie = ViewUtils.findChildViewById(R.id.btn_watch_credits, root) as AppCompatButton?
            ?: return missingId(R.id.btn_watch_credits, root)

        ViewUtils.findChildViewById(R.id.grid_frame, root) as FrameLayout?
            ?: return missingId(R.id.grid_frame, root)

        val grid = ViewUtils.findChildViewById(R.id.gridRecycler, root) as FastScrollHorizontalRecyclerView?
            ?: return missingId(R.id.gridRecycler, root)

        val infoContainer = ViewUtils.findChildViewById(R.id.infoContainer, root)
            ?: return missingId(R.id.infoContainer, root)
        val infoContainerBinding = GridItemInfoStubsBinding.bind((infoContainer))

        ViewUtils.findChildViewById(R.id.info_container_frame, root) as FrameLayout?
            ?: return missingId(R.id.info_container_frame, root)

        ViewUtils.findChildViewById(R.id.tv_next_be, root) as AppCompatTextView?
            ?: return missingId(R.id.tv_next_be, root)


        binding = MultiLayoutBinding(
            root as ConstraintLayout,
            nextVideo,
            nextMovie,
            grid,
            infoContainerBinding,
            0,
        )

        return root
    }

    /**
     * Declared Nothing, so it can stand on the right of `?:` in onCreateView. getResourceName
     * gives the "package:type/entry" form.
     */
    private fun missingId(id: Int, root: View): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so no later callback reaches the destroyed views through binding.
        binding = null
        super.onDestroyView()
    }

    /**
     * Attaches a NoFocusScrollLinearLayoutManager, gridAdapter and the outside focus search
     * listener to the grid. This needs a live view and an attached context.
     */
    override fun release() {
        with(binding!!) {
            val grid = secondView as FastScrollHorizontalRecyclerView
            // The result is unused. Its only effect is an IllegalStateException when the fragment
            // is not attached.
            requireContext()
            with(grid) {
                setLayoutManager(NoFocusScrollLinearLayoutManager(requireContext(), 1, false))
                adapter = gridAdapter
                outsideFocusSearchListener = settingsProvider
            }
        }
    }

    /**
     * Coroutines launched in this context follow the view model's lifetime, not the view's, and
     * end when viewModelScope is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModel.viewModelScope.coroutineContext

    /**
     * Only CalveVioPreview and PopularCalveVioPreview items whose id appears in relatedPreviews
     * reset the button animation. The auto-play job is cancelled only if the fragment is also
     * visible.
     */
    override fun onPreviewItemSelected(item: WidgetPreview) {
        viewModel.apply {
            if (item is CalveVioPreview ||
                item is PopularCalveVioPreview
            ) {
                // Both preview types must be WidgetPreviewExpanded, otherwise this cast throws
                // ClassCastException.
                val previewId = (item as WidgetPreviewExpanded).id
                // The button's animation is reset only when the selected item is one of the
                // related previews. The countdown is paused only when the fragment is also visible.
                if (relatedPreviews.any { it.id == previewId }) {
                    (binding!!.firstView as AnimatedButton).reset()
                    if (isVisible) {
                        autoPlayNextMovieTimeManager.cancelAutoPlayJob()
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The animated button's finish callback runs AutoPlayNextMovieLogAction for this fragment.
        with(binding!!) {
            (firstView as AnimatedButton).onFeelingAnimationFinished = {
                AutoPlayNextMovieLogAction(this@AutoPlayNextMovieFragment).invoke()
            }

            // Only the last entry of each emitted list reaches applyGridState. An empty list stays
            // empty.
            observeFlowCreatedScoped(
                viewModel.gridStateFlow, viewLifecycleOwner,
                { applyGridState(it.takeLast(1)) }
            )

            observeFlowCreatedScoped(
                viewModel.readOnlyLoadingState, viewLifecycleOwner,
                this@AutoPlayNextMovieFragment::observeGridItemInfoState
            )

            // Index 0 goes with `button` and 1 with `firstView` for key and click handling. Both
            // views share one focus handler.
            button.setOnKeyListener(AutoPlayNextKeyListener(this@AutoPlayNextMovieFragment, 0))
            firstView.setOnKeyListener(AutoPlayNextKeyListener(this@AutoPlayNextMovieFragment, 1))
            button.setOnClickListener(AutoPlayNextClickListener(this@AutoPlayNextMovieFragment, 0))
            firstView.setOnClickListener(AutoPlayNextClickListener(this@AutoPlayNextMovieFragment, 1))
            val onFocusChangeListener = FocusChangeHandler(this@AutoPlayNextMovieFragment, 0)
            firstView.onFocusChangeListener = onFocusChangeListener
            button.onFocusChangeListener = onFocusChangeListener
        }

        // Called after the observers above are registered.
        viewModel.getRelated()
    }

    /**
     * Shows the info for the current state inside the root of the header stubs.
     */
    private fun observeGridItemInfoState(info: GridItemInfo) {
        gridItemInfoLayoutManager.showInfoView(
            info,
            (binding!!.header as GridItemInfoStubsBinding).root
        )
    }

    /**
     * Returns a new FocusNavigator on each call.
     */
    override fun getAudioOptions(): ViewHolderFactory {
        return FocusNavigator(this, 0)
    }

    override fun onClick() {}

    /**
     * Click path for a preview. It resets the button animation, cancels the current auto-play job,
     * logs the click and then asks the time manager to move to that asset.
     */
    override fun bindPreview(
        item: WidgetPreview,
        position: w3_2?
    ) {
        with(binding!!) {
            (firstView as AnimatedButton).reset()
        }

        viewModel.apply {
            autoPlayNextMovieTimeManager.cancelAutoPlayJob()
            // Clicks are assumed to come only from CalveVioPreview items. Any other preview type
            // throws a ClassCastException.
            val preview = item as CalveVioPreview
            logRecommendedMovieClick(preview)
            autoPlayNextMovieTimeManager.onNextMovie(
                AssetDetailsMetaInfo(
                    preview.id,
                    AssetType.updateTypeForTV(preview.assetType)
                        .jsonName.lowercase(Locale.ROOT)
                )
            )
        }
    }

    /**
     * Hands the focused item to the view model's current previewLoader, then centres targetView
     * over the focused anchor.
     */
    override fun onPreviewFocusChanged(
        item: WidgetPreview,
        position: Int,
        anchorView: View?,
        targetView: View?
    ) {
        viewModel.previewLoader.value.invoke(item)
        centerViewOver(
            anchorView = anchorView,
            targetView = targetView,
            position = position
        )
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Builds a new list on each call, with contentGroupItemWidget first and playerGridWidget
     * second.
     */
    override fun getItems(): ArrayList<ViewTypeWidget> {
        return arrayListOf(contentGroupItemWidget, playerGridWidget)
    }
}
