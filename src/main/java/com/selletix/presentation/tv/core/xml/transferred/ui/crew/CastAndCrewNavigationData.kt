/*
 * A Parcelable bundle that passes a crew entry, its optional id and name, and a content group id
 * between screens.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.crew

import android.os.Parcelable
import com.lordeLio.dto.assets.CrewResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CastAndCrewNavigationData(
    val crewId: String?,
    val crewName: String?,
    val crew: CrewResponse,
    val contentGroupId: String
) : Parcelable
