package app.browser

import android.view.View
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.widget.adapter.ClickableWidgetAdapter
import app.widget.adapter.WidgetPreviewAdapter
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import orientation.ScrollController
import com.ixdezo.android.data.util.logger.LogSenderType
import decoration.EdgeSpacingDecoration
import app.focus.rules.FocusedViewRule
import app.focus.rules.WrapAroundFocusRule
import app.logging.Logger2
import orientation.HeadlineTextStyle
import orientation.IndexedPairSource
import app.preview2.PreviewDelegateBase
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.view2.ViewHolderFactory
import decoration.SpacingDecoration

abstract class BaseRowBinder(
    factory: PreviewViewFactory
) : PreviewDelegateBase(), PreviewViewFactory by factory {

    lateinit var gridRowContract: GridRowContract

    /**
     * Each binder class is its own row view type, so the grid adapter creates a row's view with the
     * binder that binds it.
     */
    override fun viewType(): Int = javaClass.name.hashCode()

    /**
     * The rows' own binders set each row up (through configureAdapter, setupRowRecycler and
     * bindContentGroup); the base adds nothing to a row, so a row with a fixed layout, such as the
     * empty "my video" row, binds through it as is.
     */
    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) = Unit

    /**
     * Adds wrap-around focus to the row; subclasses may override to change or drop that behaviour.
     */
    open fun addFocusInterceptor(
        recyclerView: FastScrollHorizontalRecyclerView,
        listSize: Int,
        shouldLoadMore: Boolean?
    ) {
        // A non-null shouldLoadMore decides on its own; only when it is null does the row size
        // decide, so a row of 11 items wraps and a row of 10 does not.
        val allowWrapFocus = shouldLoadMore ?: (listSize > 10)
        if (allowWrapFocus) {
            // An empty row passes -1 rather than 0 as the wrap threshold.
            val wrapThreshold = if (listSize > 0) listSize else -1
            recyclerView.focusSearchInterceptors.add(WrapAroundFocusRule(wrapThreshold))
        }
    }

    fun configureAdapter(
        recyclerView: FastScrollHorizontalRecyclerView,
        listSize: Int,
        rowPosition: Int,
        adapter: WidgetPreviewAdapter,
        shouldLoadMore: Boolean?
    ) {
        recyclerView.apply {
            gridPosition = rowPosition
            focusablePositionChangedListener = gridRowContract.focusablePositionChangedListener
            outsideFocusSearchListener = ViewHolderFactory(gridRowContract::onOutsideFocusSearch)
            // Rules from an earlier bind of this recycled row are dropped before the current ones are added.
            focusSearchInterceptors.removeAll { it is WrapAroundFocusRule || it is FocusedViewRule }
            addFocusInterceptor(this, listSize, shouldLoadMore)
            // Added after the wrap rule, so the wrap rule sits ahead of it in the interceptor
            // list.
            focusSearchInterceptors.add(FocusedViewRule())
            // Stable ids are switched on only while the adapter has none, since RecyclerView
            // rejects that change once observers are registered.
            if (!adapter.hasStableIds()) {
                adapter.setHasStableIds(true)
            }
            setHasFixedSize(true)
            // The adapter is set last, after the focus listeners and interceptors are in place.
            this.adapter = adapter
        }
    }

    fun bindClickListener(recyclerView: FastScrollHorizontalRecyclerView, recyclerContainer: View, rowPosition: Int) {
        // Clearing first keeps a rebound row to a single RowScrollListener instead of piling one
        // up per bind.
        recyclerView.clearOnScrollListeners()

        recyclerView.addOnScrollListener(FocusArrowVisibility(this, rowPosition, recyclerContainer))
    }

    fun setupRowRecycler(
        rowRecycler: FastScrollHorizontalRecyclerView,
        adapter: ClickableWidgetAdapter,
        rowPosition: Int,
        listSize: Int,
        additionalStartPadding: Float,
        itemDecorator: RecyclerView.ItemDecoration = SpacingDecoration(0, rowRecycler.resources.getDimension(R.dimen.decorator_space).toInt()),
        shouldLoadMore: Boolean? = null,
        afterAction: () -> Any?
    ) {
        // The start padding is the shared dimension plus the row's extra offset, e.g. 48 + 12.5
        // gives 60.5, truncated to 60 px.
        val startPadding = rowRecycler.resources.getDimension(R.dimen.extra_recycler_start_padding).toInt().plus(additionalStartPadding)
        rowRecycler.updatePadding(left = startPadding.toInt())
        // With clipping off, items scroll into the padding area instead of being cut at its edge.
        rowRecycler.clipToPadding = false

        // The spacing decoration is added only to a recycler with no decorations yet, so rebinding
        // does not stack it.
        if (rowRecycler.itemDecorationCount < 1) {
            rowRecycler.addItemDecoration(itemDecorator)
        }

        // This decoration replaces the one from an earlier bind, so it is present once.
        for (i in rowRecycler.itemDecorationCount - 1 downTo 0) {
            if (rowRecycler.getItemDecorationAt(i) is EdgeSpacingDecoration) rowRecycler.removeItemDecorationAt(i)
        }
        rowRecycler.addItemDecoration(EdgeSpacingDecoration(additionalStartPadding.toInt()))

        configureAdapter(rowRecycler, listSize, rowPosition, adapter, shouldLoadMore)

        // A single pool is created lazily and kept on the contract, so every row shares its
        // recycled views.
        val recycledViewPool = gridRowContract.recycledViewPool ?: RecyclerView.RecycledViewPool().also {
            gridRowContract.recycledViewPool = it
        }

        rowRecycler.setRecycledViewPool(recycledViewPool)
        rowRecycler.scrollController = createScrollController(rowRecycler)

        // PREVENT makes the adapter hold back saved scroll state instead of restoring it.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT

        // Runs last, once the adapter, pool and scroll controller are attached.
        afterAction()
    }

    /**
     * Create scroll controller using existing ScrollControllerFactory
     */
    open fun createScrollController(rowRecycler: IndexedPairSource): ScrollController? {
        // Returns null when the contract has no scroll controller factory.
        return  gridRowContract.scrollControllerFactory?.create(rowRecycler, HeadlineTextStyle.LARGE)
    }

    fun bindContentGroup(
        recyclerView: FastScrollHorizontalRecyclerView,
        recyclerContainer: View,
        rowPosition: Int,
        focusFrame: View,
        contentGroupId: String,
    ) {
        bindClickListener(recyclerView, recyclerContainer, rowPosition)
        gridRowContract.setFocusFrame(rowPosition, focusFrame)
        // A later row bound with the same content group id replaces the earlier container.
        gridRowContract.contentGroupViews[contentGroupId] = recyclerContainer
    }

    /**
     * Fills a row once its recycler is set up: the row's items go to its adapter; the first item keeps the start
     * padding setupRowRecycler gave the recycler, so [holder] (the row's views) needs nothing more.
     */
    fun initializeRowItemsFirstHolderPadding(
        holder: androidx.viewbinding.ViewBinding,
        rowPreview: com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview,
        currentAdapter: app.widget.adapter.FocusFrameWidgetAdapter,
    ) {
        @Suppress("UNCHECKED_CAST")
        currentAdapter.submitList(rowPreview.items as List<WidgetPreview>)
    }

    companion object {
        fun logNullAdapter(adapterId: String) {
            // Logger2.tag is set globally here, so this call also changes the tag for later logs.
            Logger2.tag = "NullableAdapter"
            Logger2.withSenders(LogSenderType.FIREBASE).error("adapter id =  $adapterId")
        }
    }
}
