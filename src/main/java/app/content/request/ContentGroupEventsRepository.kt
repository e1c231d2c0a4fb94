package app.content.request

import app.network.events.IncidentReason
import com.brimetec.data.network.wildfire.WildfireNetworkService
import com.ixdezo.android.domain.model.content.OnboardingData
import eventmapping.EventMapper
import io.reactivex.Single

/**
 * The events source of OnboardingContentLoader: a content group's page of assets
 * (ContentGroupAssetPreviewList) from the network service, each mapped to an event card.
 */
class ContentGroupEventsRepository(
    private val service: WildfireNetworkService,
    private val eventMapper: EventMapper,
) : OnboardingRepository {

    override fun findOnboardingData(key: String): OnboardingData? = null

    override fun loadOnboarding(reason: IncidentReason): Single<*> {
        val request = reason as ContentGroupAssetPreviewList
        return service.requestNewAssetsByContentGroup(request.groupId, request.offset, request.limit, request.filters)
            .map { assets -> assets.map { eventMapper.map(it, request.groupId) } }
    }
}
