package app.symetor.binder

import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import app.preview2.PreviewDelegateBase

/** Creates and binds the holders of the match center's filter list through its preview delegates. */
class FilterItemBinder(items: List<PreviewDelegateBase>) : WidgetBinderAdapter(items)
