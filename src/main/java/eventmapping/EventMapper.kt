package eventmapping

import com.ixdezo.android.domain.model.asset.Asset
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview

/**
 * The match centre events' mapper (a constructor parameter of EventsPaginationUseCase): turns a
 * content group's asset into an event card. It fills the fields the asset holds (id, type,
 * provider, name); the asset carries no time, logo or progress, so those stay empty.
 */
class EventMapper {
    fun map(asset: Asset, contentGroupId: String): SportEventsWithoutTeamPreview =
        SportEventsWithoutTeamPreview(
            id = asset.uuid,
            contentGroupId = contentGroupId,
            type = asset.type.name,
            providerName = asset.providerName,
            title = asset.name,
            eventType = EventType.Unknown,
            icon = "",
            progress = null,
            eventTime = "",
            eventTimestamp = 0L,
            eventDate = "",
        )
}
