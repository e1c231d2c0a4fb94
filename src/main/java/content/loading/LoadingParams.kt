/*
 * Holds the parameters of one content load request, with nullable options.
 */
package content.loading

data class LoadingParams(
    val contentGroupId: String,
    val isReversed: Boolean?,
    val offset: Int?,
    val limit: Int,
    val channelId: String?,
)
