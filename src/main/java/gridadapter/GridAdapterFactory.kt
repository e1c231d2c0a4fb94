package gridadapter

import app.adapters.GridRowWidgetAdapter
import app.adapters.GridRowWidgetFactory
import app.preview2.WidgetDelegate
import app.row.IntCache
import app.ui.keys2.ClickListener
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import contracts.OpenMenuContract
import scroll.ScrollControllerFactory
import widgets.WidgetContract

/**
 * Builds a grid screen's row adapter from the screen's listeners, focus store, scroll helper,
 * row binders and row widgets; the component provides GridRowWidgetFactory for it.
 */
interface GridAdapterFactory {
    fun create(
        rowFactory: GridRowWidgetFactory,
        focusListener: ClickListener?,
        positionChangeListener: IntCache,
        scrollHelper: ScrollControllerFactory?,
        newRowFactory: OpenMenuContract,
        punchoutWidgetSettingsProvider: AnimationSettingPreferencesImpl,
        binderList: List<Any?>,
        gridRowClickListener: WidgetContract,
        clickListeners: List<Any?>,
        widgetDelegate: WidgetDelegate,
        isHorizontalGrid: Boolean
    ): GridRowWidgetAdapter
}
