package contentarea

import com.ixdezo.android.domain.model.content.ContentArea
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Content areas as the device keeps them (ContentAreaLocalStorage), with the time of the last
 * fetch from the server.
 */
interface ContentAreaLocalSource {
    fun observeContentAreas(): Flowable<List<ContentArea>>

    fun clearContentArea()

    fun getFetchTime(): Long

    fun updateFetchTime(time: Long)

    fun getContentAreas(): Single<List<ContentArea>>

    fun getContentAreaById(areaId: String): Single<ContentArea>

    fun saveContentAreas(newAreas: List<ContentArea>): Single<Int>

    fun getTypes(): Single<List<ContentArea.Type>>
}
