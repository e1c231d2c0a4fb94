package app.widgets

import app.preview2.PreviewViewFactory
import recycler.BaseViewHolder2

/** Adapter delegate whose views are created by the given [factory]. */
abstract class BaseWidgetAdapter(
    factory: PreviewViewFactory,
) : BaseViewHolder2(),
    PreviewViewFactory by factory
