package contentarea

import com.ixdezo.android.domain.model.content.ContentArea
import io.reactivex.Single

/**
 * Content areas as the server gives them (ContentAreaRemoteStorage); ContentAreaTvRepositoryImpl
 * reads through it.
 */
interface ContentAreaRemoteSource {
    fun getContentAreas(): Single<List<ContentArea>>

    fun getNewContentArea(id: String): Single<ContentArea>
}
