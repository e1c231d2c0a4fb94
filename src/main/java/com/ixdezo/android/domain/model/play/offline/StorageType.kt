/*
 * Lists the three storage kinds a Storage value can carry.
 */
package com.ixdezo.android.domain.model.play.offline

enum class StorageType { INTERNAL, EXTERNAL_EMULATED, EXTERNAL }
