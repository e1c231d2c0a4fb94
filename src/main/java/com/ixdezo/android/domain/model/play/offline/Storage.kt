/*
 * Describes a storage location by path and StorageType, with an optional id.
 */
package com.ixdezo.android.domain.model.play.offline

data class Storage(
    val path: String,
    val storageType: StorageType,
    val storageId: String? = null
)
