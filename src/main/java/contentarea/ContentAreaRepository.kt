/*
 * ContentAreaCache clears areas through this interface, and AppConfig looks up single areas by id
 * through it.
 */
package contentarea

import com.ixdezo.android.domain.model.content.ContentArea
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Content areas from the server and from the device (ContentAreaTvRepositoryImpl).
 */
interface ContentAreaRepository {
    fun getLocalContentAreas(): Single<List<ContentArea>>

    /**
     * AppConfig wraps the result of this call, or its error, in a Result.
     */
    fun getContentAreaById(areaId: String): Single<ContentArea>

    fun getNewContentAreaById(areaId: String): Single<ContentArea>

    fun getContentAreas(includeLanding: Boolean): Single<List<ContentArea>>

    fun observeContentAreas(): Flowable<*>

    fun saveContentAreas(areas: List<ContentArea>): Single<Int>

    fun updateFetchTime(time: Long)

    /**
     * ContentAreaCache calls this when the content cache manager clears it.
     */
    fun clearContentArea()

    fun getLastFetchTime(): Long
}
