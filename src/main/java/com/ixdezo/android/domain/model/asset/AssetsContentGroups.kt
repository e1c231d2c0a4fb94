/*
 * Links an asset to a content group, stamping the current epoch milliseconds by default.
 */
package com.ixdezo.android.domain.model.asset

class AssetsContentGroups(
    val contentGroupId: String,
    val assetUuid: String,
    val timeAdded: Long = System.currentTimeMillis()
)
