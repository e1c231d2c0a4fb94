package app.epgpaging

/**
 * The EPG channel list's paging state, kept by the channels view model: [primary] is the id of the
 * "all channels" group (the only one loaded page by page), [tertiary] the loaded range of each
 * group by group id, [quaternary] the groups' ids in list order (to find the previous and next
 * group), and [anchorIdProvider] gives the channel a fresh load is placed around.
 */
class ChannelPagingState(
    val primary: String,
    val anchorIdProvider: () -> String?,
) {
    val tertiary: MutableMap<String, ContentGroupRange> = LinkedHashMap()
    var quaternary: List<String> = emptyList()
}
