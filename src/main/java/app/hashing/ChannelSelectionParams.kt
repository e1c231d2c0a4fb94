package app.hashing

/**
 * Holds params that are needed for managing channel selection
 */
data class ChannelSelectionParams(
    val channelId: String?,
    val groupId: String,
    val initialGroupId: String?,
    val needRefreshChannelList: Boolean,
    val isStartPage: Boolean
)
