/*
 * Parcelable pair of an optional content area and its optional config, either of which may be
 * null.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model

import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea
import com.brimetec.domain.model.ContentAreaConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class GridViewModelData(
    val contentArea: ContentArea?,
    val contentAreaConfig: ContentAreaConfig?
) : Parcelable
