package app.database.adapter

import com.ixdezo.android.domain.model.asset.AssetsContentGroups
import com.ixdezo.android.domain.model.content.ContentGroup

/**
 * DAO over the content-group tables that [AssetDaoImpl2] implements (Room's generated form).
 */
interface AssetDao2 {
    /** How many rows of content_group_asset link the group [pageId] to [assetId]. */
    fun countAssetEntries(pageId: String?, assetId: String): Int

    // The watch-list links AssetRepositoryImpl keeps (table asset_with_content_group, whose columns
    // content_group_id, asset_id and adding_time the live channel query joins and orders by).

    /** The stored WATCH_LIST content group, or null when none is stored. */
    fun latestData(): ContentGroup?

    /** Removes the link of [assetId] to the group [contentGroupId]; returns how many rows went. */
    fun deleteEntry(contentGroupId: String, assetId: String): Int

    /**
     * The adding_time of the group's most recent link. A new link takes a time below it, and the
     * links are read in adding_time order, so this is the smallest time (0 when the group has none).
     */
    fun getLatestInsertTime(contentGroupId: String): Long

    /** Adds one link; a link that is already there fails with SQLiteConstraintException. */
    fun insert(entry: AssetsContentGroups): Long

    /** Adds the links in order and returns their row ids. */
    fun insert(entries: List<AssetsContentGroups>): List<Long>
}
