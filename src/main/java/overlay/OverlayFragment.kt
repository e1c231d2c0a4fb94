package overlay

import androidx.fragment.app.Fragment

/**
 * Base of the fragments shown over the player; the player screen leaves them out when it counts
 * its side-bar pages.
 */
abstract class OverlayFragment : Fragment()
