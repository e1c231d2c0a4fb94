package config

import com.ixdezo.android.domain.model.content.ContentArea
import contentarea.ContentAreaRepository
import io.reactivex.Single

/**
 * A content area looked up by id for the menu (MenuNavigationController opens an area it has
 * only the id of): the area the content-area repository holds, or the failure of the lookup,
 * as a Result, so the caller decides where the failure goes.
 */
class AppConfig(private val contentAreaRepository: ContentAreaRepository) {

    fun getContentArea(areaId: String): Single<Result<ContentArea>> =
        contentAreaRepository.getContentAreaById(areaId)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
}
