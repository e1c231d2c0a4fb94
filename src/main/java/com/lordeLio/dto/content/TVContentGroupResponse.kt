/*
 * Base for TV content groups that exposes their assets as one list of T.
 */
package com.lordeLio.dto.content

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
abstract class TVContentGroupResponse<T> : BaseContentGroupResponse() {
    abstract fun getAssetList(): List<T>
}
