/*
 * Holds three references that are set later; reading any of them before assignment throws.
 */
package contentgroups

import contentgroup.ContentGroupCache

class ContentGroupsAggregator {

    lateinit var remoteSource: ContentGroupRemoteSource

    lateinit var liveSource: LiveContentGroupSource

    lateinit var cache: ContentGroupCache
}
