package callback

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus

/**
 * Called by the last-location tracker when a seek ends, with the status of the last location; the
 * screen answers whether that status ends playback.
 */
typealias SeekCallback = (LastLocationPlayerStatus) -> Boolean
