package landing

import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus

/**
 * Returns true only for `LANDING`; any other status returns false.
 */
fun ContentArea.isLanding(): Boolean = landingPage == LandingPageStatus.LANDING
