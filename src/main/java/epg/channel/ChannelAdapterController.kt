package epg.channel

import channellistener.ChannelPreviewListener
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter

/** Builds the guide's channel column adapter over the row widgets it is given. */
class ChannelAdapterController(private val widgetFactory: WidgetBinderAdapter) {

    fun create(listener: ChannelPreviewListener): ChannelPreviewAdapter =
        ChannelPreviewAdapter(listener, widgetFactory)
}
