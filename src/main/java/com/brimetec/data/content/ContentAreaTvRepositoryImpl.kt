/*
 * Repository over a local and a remote content area source: stored-area reads, saves, fetch time
 * and clearing go to the local source, while getNewContentAreaById and getContentAreas query the
 * remote one. getContentAreas only fetches and filters and writes nothing locally, so callers must
 * pass its list to saveContentAreas to persist it.
 */
package com.brimetec.data.content

import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import contentarea.ContentAreaLocalSource
import contentarea.ContentAreaRemoteSource
import contentarea.ContentAreaRepository
import timber.log.Timber
import io.reactivex.Flowable
import io.reactivex.Single

class ContentAreaTvRepositoryImpl(
    private val localSource: ContentAreaLocalSource,
    private val remoteSource: ContentAreaRemoteSource
) : ContentAreaRepository {

    override fun getLocalContentAreas(): Single<List<ContentArea>> =
        localSource.getContentAreas()

    override fun getContentAreaById(areaId: String): Single<ContentArea> =
        localSource.getContentAreaById(areaId)

    override fun getNewContentAreaById(areaId: String): Single<ContentArea> =
        remoteSource.getNewContentArea(areaId)

    override fun getContentAreas(includeLanding: Boolean): Single<List<ContentArea>> =
        remoteSource.getContentAreas().map { filterContentAreas(it, includeLanding) }

    override fun observeContentAreas(): Flowable<*> = localSource.observeContentAreas()

    override fun saveContentAreas(areas: List<ContentArea>): Single<Int> =
        localSource.saveContentAreas(areas).doOnSuccess { logUpdateResult(it) }

    override fun updateFetchTime(time: Long) {
        localSource.updateFetchTime(time)
    }

    override fun clearContentArea() {
        localSource.clearContentArea()
    }

    override fun getLastFetchTime(): Long = localSource.getFetchTime()

    fun getContentAreaTypes(): Single<List<ContentArea.Type>> = localSource.getTypes()

    /**
     * Keeps order and drops an area only when its landingPage is LANDING and includeLanding is
     * false; e.g. [A normal, B LANDING] yields [A] with false and both with true.
     */
    private fun filterContentAreas(
        list: List<ContentArea>,
        includeLanding: Boolean
    ): List<ContentArea> {
        val filteredList = ArrayList<ContentArea>()
        list.forEach {
            if (it.landingPage != LandingPageStatus.LANDING || includeLanding) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    private fun logUpdateResult(integer: Int?) {
        // Timber's tag applies only to the next log call, so it must directly precede i.
        Timber.Forest.apply {
            tag("CA_UPDATE")
            i("... update result is : $integer")
        }
    }
}
