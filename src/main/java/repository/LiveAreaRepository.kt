package repository

import com.brimetec.data.repository.SubscriptionContentAreaRepository
import com.ixdezo.android.domain.model.content.ContentGroup
import io.reactivex.Single

/**
 * Fills a live content group with its channels, all of them in one page.
 */
class LiveAreaRepository(
    private val contentAreaRepository: SubscriptionContentAreaRepository
) {

    fun applyLiveArea(contentGroup: ContentGroup): Single<ContentGroup> {
        return contentAreaRepository.getAssets(contentGroup.uuid, 0, Int.MAX_VALUE)
            .map { assets ->
                contentGroup.assets = assets
                contentGroup
            }
    }
}
