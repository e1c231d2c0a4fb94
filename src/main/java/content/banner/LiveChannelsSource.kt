/*
 * Fetches the live-channel content groups and passes each through the live area repository, and
 * separately keeps a set of order status listeners that notifyOrderStatus calls with each new
 * status.
 */
package content.banner

import asset.AssetRepository
import com.brimetec.data.repository.SubscriptionContentAreaRepository as ContentAreaClickHandler
import io.reactivex.Observable
import repository.LiveAreaRepository as AssetLocalCache
import timber.log.Timber
import orderstatus.OrderStatusListener

class LiveChannelsSource(
    assetRepository: AssetRepository,
    internal val liveAreaRepository: AssetLocalCache,
    private val contentAreaRepository: ContentAreaClickHandler,
) {

    /**
     * A set, so adding the same listener twice registers it once; notify calls go in insertion
     * order.
     */
    private val listeners = mutableSetOf<OrderStatusListener>()

    fun addListener(listener: OrderStatusListener) {
        Timber.d("add listener : $listener")
        listeners.add(listener)
    }

    fun removeListener(listener: OrderStatusListener) {
        Timber.d("remove listener : $listener")
        listeners.remove(listener)
    }

    fun notifyOrderStatus(isOrdered: Boolean) {
        Timber.d("Order has been invoked. Status: $isOrdered")
        listeners.forEach {
            it.onOrderStatusChanged(isOrdered)
        }
    }

    fun liveChannels(): Observable<*> {
        // Each group from the one result list is emitted as its own item and mapped separately.
        return contentAreaRepository.getContentAreaGroups(CONTENT_GROUP_LIVE_CHANNELS)
            .flatMapObservable { contentGroups -> Observable.fromIterable(contentGroups) }
            .map { contentGroup -> liveAreaRepository.applyLiveArea(contentGroup) }
    }

    private companion object {
        const val CONTENT_GROUP_LIVE_CHANNELS = "LIVE_CHANNELS"
    }
}
