package converter

import startpage.StartPageLandingPage
import startpage.StartPageLiveChannels
import startpage.StartPageValue

/** Turns a stored setting id back into its value; caseIndex is the setting the caller reads. */
class PreferenceConverter(val caseIndex: Int) {

    /** An unknown id reads as the landing page, the default start page. */
    fun fromString(value: String): StartPageValue = when (value) {
        StartPageLiveChannels.id -> StartPageLiveChannels
        else -> StartPageLandingPage
    }
}
