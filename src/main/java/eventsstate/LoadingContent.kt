package eventsstate

import app.content.route.ContentWrapper
import app.content.route.EntryNode

/**
 * The match centre's events while a reload runs: the events shown before it (`state`, null
 * when the content group changed), kept on screen until the new page arrives.
 */
class LoadingContent(@JvmField val state: EntryNode?) : ContentWrapper()
