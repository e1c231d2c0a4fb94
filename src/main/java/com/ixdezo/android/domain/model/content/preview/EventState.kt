/*
 * Models an event's state as three parcelable singletons and picks each state's grid date pattern.
 */
package com.ixdezo.android.domain.model.content.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface EventState : Parcelable {
    @Parcelize
    data object Live : EventState

    @Parcelize
    data object ComingSoon : EventState

    @Parcelize
    data object Recorded : EventState

    companion object {
        private const val COMING_DATE_FORMAT = "dd MMMM HH:mm"
        private const val DATE_FORMAT = "dd MMMM"

        /**
         * Only ComingSoon adds hours and minutes; Live and Recorded show day and month.
         */
        fun EventState.gridInfoDateFormat(): String {
            return if (this is EventState.ComingSoon) COMING_DATE_FORMAT else DATE_FORMAT
        }
    }
}
