package upsell

import java.util.concurrent.ConcurrentHashMap

/**
 * The ids of the live channels on which the ad-free upsell was dismissed; the controller publishes
 * no breaks for them. Kept in memory and cleared at logout.
 */
class AdFreeUpsellDismissalStore {
    val storage: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isDismissed(channelId: String): Boolean = channelId in storage
}
