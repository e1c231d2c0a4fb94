/*
 * Cast-and-crew failure that doubles as a Parcelable SettingsAction, with one case for a missing
 * id.
 */
package com.ixdezo.tv.ui.crew.models

import settings.SettingsAction
import android.os.Parcelable
import com.ixdezo.android.domain.exception.Failure
import kotlinx.parcelize.Parcelize

abstract class CastAndCrewFailure(errorMassage: String) : Failure(errorMassage), SettingsAction, Parcelable {
    /**
     * Parcelize writes and restores only the errorMassage property, which the subclass passes to
     * the base constructor.
     */
    @Parcelize
    data class CastAndCrewEmptyId(
        val errorMassage: String = "Vital crewId didn't found in arguments"
    ) : CastAndCrewFailure(errorMassage)
}
