package contentgroup

/**
 * One asset's place in a content group (a content_group_asset row): its position in the group's
 * list, the group's id and the asset's uuid.
 */
data class ContentGroupAssetEntity(
    val position: Int,
    val contentGroupId: String,
    val assetUuid: String,
)
