/*
 * Binds the security-mode grid row as a grid of cards and ties the row's left padding to the
 * pinned menu. bind caches one SecurityModeAdapter in gridRowContract.adapters and configures the
 * recycler directly with a GridLayoutManager, a decoration and focus listeners. It then submits
 * the row's assets. applyPinnedPadding runs in two cases: animated from the recycler's
 * menu-visibility callback, and once per bind from the current focused position. Each run moves
 * the container's left padding and reports the matching PinnedMenuState to pinnedMenuListener.
 */
package app.browser

import android.animation.ValueAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.SecurityModeRowBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeAdapterItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import decoration.SecurityModeItemDecoration
import app.grid.fragments.AbstractGridFragment
import app.tv.binding.ScrollCardHolder
import app.preview2.PreviewViewFactory as PresenterFactory
import rows.HistoryRow as SecurityModeWidget
import app.adapters.SecurityModeAdapter
import app.view2.ViewHolderFactory

class SecurityModeRowBinder(
    private val pinnedMenuListener: PinnedMenuListener,
    presenterFactory: PresenterFactory
) : PayloadAwareRowPresenter(presenterFactory) {

    override fun canShowPreview(previewBase: WidgetPreview): Boolean {
        return previewBase is GridBaseRowPreview.SecurityModeRow<*>
    }

    /**
     * There is one decoration instance per binder, so the removal below finds the one added by an
     * earlier bind.
     */
    private val itemDecoratorLazy = lazy { SecurityModeItemDecoration() }

    override fun bind(previewBase: WidgetPreview, holder: RecyclerView.ViewHolder, itemPosition: Int) {
        val row = previewBase as GridBaseRowPreview<*>
        val widgetHolder = holder as ScrollCardHolder
        super.bind(row, widgetHolder, itemPosition)

        val secModeRow = row.items().filterIsInstance<SecurityModeAdapterItem>().firstOrNull()

        val securityModeWidget =
            gridRowContract.widgets.filterIsInstance<SecurityModeWidget>().first()

        val adapter = (gridRowContract.adapters[SECURITY_MODE_ADAPTER_ID] ?: run {
            SecurityModeAdapter(
                gridWidget = securityModeWidget,
                itemClickListener = gridRowContract.gridWidgetContract.itemClickListener as AbstractGridFragment<*>?,
                focusListener = gridRowContract.gridWidgetContract.itemFocusListener as AbstractGridFragment<*>?,
                hotKeyInterceptor = gridRowContract.gridWidgetContract.hotKeyInterceptor,
            ).also { adapter ->
                gridRowContract.adapters[SECURITY_MODE_ADAPTER_ID] = adapter
            }
        }) as? SecurityModeAdapter

        adapter?.let {
            val binding = widgetHolder.binding as SecurityModeRowBinding? ?: return
            binding.recycler.apply {
                focusablePositionChangedListener = gridRowContract.focusablePositionChangedListener
                // The recycler's menuVisibilityContract callback always animates the padding.
                menuVisibilityContract = { isMenuVisible ->
                    applyPinnedPadding(isMenuVisible, widgetHolder, true)
                }
                // A row without a SecurityModeAdapterItem lays out in SPAN_COUNT_DEFAULT, which is
                // 2, columns.
                val spanCount = secModeRow?.spanCount ?: SPAN_COUNT_DEFAULT
                val gridLayoutManager = object : GridLayoutManager(context, spanCount) {}
                layoutManager = gridLayoutManager
                outsideFocusSearchListener = ViewHolderFactory(gridRowContract::onOutsideFocusSearch)
                setHasFixedSize(true)
                // This reaches the adapter already on the recycler from an earlier bind; the new
                // one is attached further down, and a recycler with no adapter yet is skipped.
                this.adapter?.apply {
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                }
                // Removing and then adding keeps exactly one copy of the decoration across
                // rebinds; runCatching swallows any exception.
                kotlin.runCatching {
                    removeItemDecoration(itemDecoratorLazy.value)
                    addItemDecoration(itemDecoratorLazy.value)
                }
                // The observer sees the GridLayoutManager created on this bind.
                gridRowContract.gridWidgetContract.layoutManagerObserver
                    ?.let { observer ->
                        layoutManager?.let { lm -> observer.onLayoutManagerAttached(lm) }
                    }
                this.adapter = it
            }
            (widgetHolder.binding as SecurityModeRowBinding?)?.let { currentBinding ->
                val focusedView = currentBinding.recycler.focusablePositionChangedListener?.readCurrent()?.second ?: 0

                // The focused position is the second value of readCurrent(), or 0 when absent, and
                // positions 0 and 1 count as in range. Position 1 sets the full padding at once;
                // position 5 animates it to 0 and hides the pinned menu.
                val inRange = focusedView in visibleRange
                applyPinnedPadding(inRange, widgetHolder, !inRange)
            }

            // A missing row passes null to submitList.
            it.submitList(secModeRow?.listAssets as List<WidgetPreview>?)
        } ?: logNullAdapter (SECURITY_MODE_ADAPTER_ID)
    }

    fun applyPinnedPadding(isVisible: Boolean, holder: ScrollCardHolder, animate: Boolean) {
        // runCatching swallows exceptions here, including a failed binding cast.
        runCatching {
            (holder.binding as SecurityModeRowBinding?)?.let { binding ->
                val start = binding.container.run {
                    if (isVisible) {
                        resources.getDimensionPixelOffset(R.dimen.grid_item_margin_start_until_border)
                    } else {
                        0
                    }
                }
                with(binding.container) {
                    if (animate) {
                        // The animation runs from the current paddingStart to the target over 250
                        // ms, and the handler writes each value as the left padding, so the
                        // container must be a FrameLayout.
                        ValueAnimator.ofInt(paddingStart, start).apply {
                            duration = 250L
                            addUpdateListener(AnimatorUpdateHandler(binding.container, AnimatorUpdateHandler.UPDATE_PADDING))
                        }.start()
                    } else {
                        // The direct path also zeroes the top, right and bottom padding.
                        setPadding(start, 0, 0, 0)
                    }
                }
                // The menu state is reported at once, not when the animation ends.
                pinnedMenuListener.setPinnedMenuState(if (isVisible) PinnedMenuState.ShowPinnedMenu else PinnedMenuState.HidePinnedMenu)
            }
        }
    }

    companion object {
        private const val SECURITY_MODE_ADAPTER_ID = "SecurityModeAdapterId"
        private const val SPAN_COUNT_DEFAULT = 2
        private val visibleRange = IntRange(0, 1)
    }
}
