package previewext

import app.presentation.isLive
import com.ixdezo.android.domain.model.content.ContentArea

/** The areas whose channel rows show the pinned menu at a row's start: the live areas. */
fun isPinnedMenuArea(area: ContentArea): Boolean = area.isLive
