package payment

import access.isAccessible
import auth.AuthInMemoryStorage
import com.ixdezo.android.domain.model.asset.live.LiveChannel

/** Tells whether a live channel needs a purchase before it plays in the given content group. */
class LiveChannelPaymentChecker(val authStorage: AuthInMemoryStorage) {

    fun isPaymentRequired(channel: LiveChannel, contentGroupId: String?): Boolean =
        !isAccessible(channel.accessInfo, channel.isPurchased, contentGroupId)

    /** A channel that needs payment is blocked from playback until it is bought. */
    fun isBlocked(channel: LiveChannel, contentGroupId: String?): Boolean =
        isPaymentRequired(channel, contentGroupId)
}
