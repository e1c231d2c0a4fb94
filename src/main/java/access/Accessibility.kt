package access

import com.ixdezo.android.domain.model.asset.AssetAccessInfo

/**
 * Whether a channel can be played: its access info decides when the server sent one, otherwise
 * its purchased flag does. The content group the channel is shown in does not change the answer.
 */
fun isAccessible(accessInfo: AssetAccessInfo?, isPurchased: Boolean?, contentGroupId: String?): Boolean =
    accessInfo?.available ?: (isPurchased == true)
