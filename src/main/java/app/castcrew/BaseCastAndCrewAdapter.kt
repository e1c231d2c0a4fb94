package app.castcrew

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import recycler.BaseViewHolder2

/** Item binder of the cast-and-crew row: a preview it [canHandle] is bound by it. */
abstract class BaseCastAndCrewAdapter : BaseViewHolder2() {

    abstract fun canHandle(preview: WidgetPreview): Boolean

    override fun matches(preview: WidgetPreview): Boolean = canHandle(preview)
}
