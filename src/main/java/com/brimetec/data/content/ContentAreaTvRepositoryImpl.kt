package com.brimetec.data.content

import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import contentarea.ContentAreaLocalSource
import contentarea.ContentAreaRemoteSource
import contentarea.ContentAreaRepository
import timber.log.Timber
import vi0.f_2
import vi0.s_2

class ContentAreaTvRepositoryImpl(
    private val localSource: ContentAreaLocalSource,
    private val remoteSource: ContentAreaRemoteSource
) : ContentAreaRepository {

    override fun getLocalContentAreas(): s_2<List<ContentArea>> =
        localSource.getContentAreas()

    /**
     * Reads from the local store only; use getNewContentAreaById to fetch from the remote source.
     */
    override fun getContentAreaById(areaId: String): s_2<ContentArea> =
        localSource.getContentAreaById(areaId)

    override fun getNewContentAreaById(areaId: String): s_2<ContentArea> =
        remoteSource.getNewContentArea(areaId)

    /**
     * Landing filtering happens on the remote result only; local reads return every stored area.
     */
    override fun getContentAreas(includeLanding: Boolean): s_2<List<ContentArea>> =
        remoteSource.getContentAreas().map { filterContentAreas(it, includeLanding) }

    override fun observeContentAreas(): f_2<*> = localSource.observeContentAreas()

    override fun saveContentAreas(areas: List<ContentArea>): s_2<Int> =
        localSource.saveContentAreas(areas).doOnSuccess { logUpdateResult(it) }

    override fun updateFetchTime(time: Long) {
        localSource.updateFetchTime(time)
    }

    override fun clearContentArea() {
        localSource.clearContentArea()
    }

    override fun getLastFetchTime(): Long = localSource.getFetchTime()

    fun getContentAreaTypes(): s_2<List<ContentArea.Type>> = localSource.getTypes()

    /**
     * An empty input gives an empty list, not an error.
     */
    private fun filterContentAreas(
        list: List<ContentArea>,
        includeLanding: Boolean
    ): List<ContentArea> {
        val filteredList = ArrayList<ContentArea>()
        list.forEach {
            // A landing area is kept only when includeLanding is true; every other area is always
            // kept, in its original order.
            if (it.landingPage != LandingPageStatus.LANDING || includeLanding) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    /**
     * Nullable so a missing count still logs, as "null".
     */
    private fun logUpdateResult(integer: Int?) {
        Timber.Forest.apply {
            tag("CA_UPDATE")
            i("... update result is : $integer")
        }
    }
}
