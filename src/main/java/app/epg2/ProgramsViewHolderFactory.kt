package app.epg2

import app.preview2.PreviewDelegateBase
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter

/** The EPG programs list's row widgets: creates and binds each program row by its preview kind. */
class ProgramsViewHolderFactory(widgetBuilders: List<PreviewDelegateBase>) : WidgetBinderAdapter(widgetBuilders)
