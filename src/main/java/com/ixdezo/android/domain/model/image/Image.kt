/*
 * A Parcelable image with optional type, URL, format and file list.
 */
package com.ixdezo.android.domain.model.image

import android.os.Parcelable

interface Image : Parcelable {
    val type: String?
    val url: String?
    val format: String?

    val imgFiles: List<String?>?
}
