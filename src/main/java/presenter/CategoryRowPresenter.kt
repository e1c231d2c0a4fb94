package presenter

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter

/** Presents a category row as a leanback list row with the given focus zoom and focus dimmer. */
open class CategoryRowPresenter(
    focusZoomFactor: Int = FocusHighlight.ZOOM_FACTOR_MEDIUM,
    useFocusDimmer: Boolean = false,
) : ListRowPresenter(focusZoomFactor, useFocusDimmer)
