package playback

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview

/** A grid item that starts playback when opened: a channel or a VOD. */
fun isPlayable(preview: WidgetPreview): Boolean =
    preview is ChannelBasePreview || preview is CalveVioPreview
