package app.presentation

import com.brimetec.domain.model.content.AreaId
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The section (and menu icon) a home content area is read as, from its id and landing flag. */
class ContentAreaSectionTest {
    private fun area(id: String, landing: LandingPageStatus = LandingPageStatus.NON_LANDING) =
        ContentArea("uuid-$id", id, id, 1, type = ContentArea.Type.REAL, pinProtected = false, pinValidated = false, landingPage = landing)

    /** Ids are read in any case with spaces or dashes, several share a section, and an unknown one is UNDEFINED. */
    @Test
    fun idsAreNormalisedToTheirSection() {
        assertEquals(AreaId.Section.LIVE, area("Live Kids").toSection())
        assertEquals(AreaId.Section.PROGRAMMES, area("tv-shows").toSection())
        assertEquals(AreaId.Section.UNDEFINED, area("kino").toSection())
    }

    /** A landing page is M_LANDING_PAGE whatever its id, so it is never live. */
    @Test
    fun landingPageWinsOverId() {
        val landing = area("live_channels", LandingPageStatus.LANDING)
        assertEquals(AreaId.Section.M_LANDING_PAGE, landing.toSection())
        assertFalse(landing.isLive)
    }
}
