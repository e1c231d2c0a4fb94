package widgets

import app.grid.fragments.AbstractGridFragment
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor

/**
 * The grid screen's listeners that the row binders hand to the adapters of their inner lists.
 */
interface WidgetContract {
    val itemClickListener: AbstractGridFragment<*>
    val itemFocusListener: AbstractGridFragment<*>
    val itemLongClickListener: AbstractGridFragment<*>
    val hotKeyInterceptor: HotKeyInterceptor
    /** The screen's key listener, which the details' info panel hands its buttons' keys to (null where a screen has none). */
    val keyEventListener: app.ui.keys2.KeyEventListener? get() = null
}
