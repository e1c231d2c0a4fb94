package app.database.adapter

/**
 * DAO over the content-group tables that [AssetDaoImpl2] implements (Room's generated form).
 */
interface AssetDao2 {
    /** How many rows of content_group_asset link the group [pageId] to [assetId]. */
    fun countAssetEntries(pageId: String?, assetId: String): Int
}
