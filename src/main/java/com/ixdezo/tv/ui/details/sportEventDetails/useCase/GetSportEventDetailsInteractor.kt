/*
 * Fetches one sport event's details, wraps them with formatted description and rating text and the
 * cached promo packages in a SportEventWrapper, and turns that wrapper into a one-row list. Later,
 * createInfoRow rebuilds the row from an updated wrapper through the same mapper.
 */
package com.ixdezo.tv.ui.details.sportEventDetails.useCase

import app.tv.assets.ProgramInfoFormatter
import app.livetv.watch.LiveWatchRepository
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import sport.details.SportEventDetailsFragmentData
import sport.details.SportEventDetailsWrapper
import sport.details.SportEventWrapper
import sport.grid.mapper.SportEventRowMapper as SportEventWrapperMapper

class GetSportEventDetailsInteractor(
    private val remoteSource: GetSportEventInfoUseCase,
    private val mapper: SportEventWrapperMapper,
    private val repository: ProgramInfoFormatter,
    private val cache: LiveWatchRepository
) {
    suspend fun getSportEventDetailsWrapper(assetId: String): SportEventDetailsFragmentData {
        return coroutineScope {
            // The request runs as a child of coroutineScope, so if it throws, the scope fails and
            // the exception leaves getSportEventDetailsWrapper. It is awaited at once, so nothing
            // runs beside it.
            val eventDeferred = async {
                remoteSource.requestEventInfo(assetId)
            }

            val sportEventInfo = eventDeferred.await()
            // Falls back to an empty promo order when none is cached
            val orders = cache.promoOrder ?: PromoOrder(emptyList())
            // Related events are always empty here. The promo packages are whatever orders the
            // cache holds when this line runs.
            val sportEventMock = SportEventWrapper(
                sportEventDetailsWrapper = SportEventDetailsWrapper(
                    sportEventDetails = sportEventInfo,
                    content = repository.buildDetailsDescription(sportEventInfo),
                    ratingInfo = repository.buildDetailsRatingText(sportEventInfo)
                ),
                relatedEvents = emptyList<Any>(),
                currentPromoPackages = orders.availableOrders
            )

            // The list gets exactly one entry: the info row mapped with false, whereas
            // createInfoRow passes true.
            val list = mutableListOf<Any>()
            list.add(mapper.map(sportEventMock, false))
            // The wrapper is returned with the list because it is the type createInfoRow accepts.
            SportEventDetailsFragmentData(sportEventMock, list)
        }
    }

    /** The info row rebuilt from the given state, marked so the shown row is updated in place. */
    fun createInfoRow(state: SportEventWrapper) = mapper.map(state, true)
}
