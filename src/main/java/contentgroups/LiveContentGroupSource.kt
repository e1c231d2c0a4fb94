/*
 * Wraps a LiveRepository that is passed in and exposes it unchanged.
 */
package contentgroups

import app.live.epg2.LiveRepository

class LiveContentGroupSource(
    val liveRepository: LiveRepository
)
