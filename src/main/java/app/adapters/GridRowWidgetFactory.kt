/*
 * Builds a grid adapter in three steps: wrap the row widgets, items, listeners and pending states
 * in a GridWidgetContract, use that contract as the view-type widget of a new
 * GridRowWidgetAdapter, then link the contract back to the adapter through a DispatchAdapter. The
 * returned adapter therefore always has a GridWidgetContract behind rowWidget.
 */
package app.adapters

import app.click.ItemDiffCallback
import app.grid.fragments.AbstractGridFragment
import app.preview2.WidgetDelegate
import app.ui.focus.DispatchAdapter
import app.ui.keys2.ClickListener
import app.row.IntCache as FocusablePositionChangeListener
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import contracts.OpenMenuContract
import rows.GridWidgetContract
import scroll.ScrollControllerFactory
import widgets.WidgetContract
import gridadapter.GridAdapterFactory
import app.preview2.PreviewDelegateBase
import app.preview2.ViewTypeWidget

object GridRowWidgetFactory : GridAdapterFactory {

    override fun create(
        gridRowWidgetFactory: GridRowWidgetFactory,
        clickListener: ClickListener?,
        focusablePositionChangeListener: FocusablePositionChangeListener,
        focusManager: ScrollControllerFactory?,
        openMenuContract: OpenMenuContract,
        animationSettingPreferences: AnimationSettingPreferencesImpl,
        items: List<Any?>,
        pendingSeceneStates: WidgetContract,
        widgetList: List<Any?>,
        widgetDelegate: WidgetDelegate,
        isReactivated: Boolean
    ): GridRowWidgetAdapter {
        // widgetList and items are cast to typed lists without any check of their elements, so an
        // element of the wrong type fails only when it is used.
        val rowWidget = GridWidgetContract(
            widgetList as List<ViewTypeWidget>,
            focusablePositionChangeListener,
            focusManager,
            openMenuContract,
            widgetDelegate,
            items as List<PreviewDelegateBase>,
            pendingSeceneStates,
            isReactivated
        )
        // The adapter has no tag and no pending flag. A clickListener that is not an
        // AbstractGridFragment fails the cast here, while null is stored as is.
        val adapter = GridRowWidgetAdapter(
            ItemDiffCallback(13),
            rowWidget,
            null,
            false
        ).apply { rowListener = clickListener as AbstractGridFragment<*>? }
        // The link is set after the adapter is built because the DispatchAdapter needs the
        // adapter, and the adapter needs the contract first.
        rowWidget.dispatchAdapter = DispatchAdapter(adapter, 2)
        return adapter
    }
}
