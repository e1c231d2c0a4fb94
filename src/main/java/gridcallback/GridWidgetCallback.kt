package gridcallback

import app.grid.fragments.AbstractGridFragment
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import widgets.WidgetContract

/**
 * The listeners a grid screen gives its rows; the player's grid screens pass themselves for all
 * four.
 */
class GridWidgetCallback(
    override val itemClickListener: AbstractGridFragment<*>,
    override val itemFocusListener: AbstractGridFragment<*>,
    override val itemLongClickListener: AbstractGridFragment<*>,
    override val hotKeyInterceptor: HotKeyInterceptor,
    override val keyEventListener: app.ui.keys2.KeyEventListener? = null,
) : WidgetContract
