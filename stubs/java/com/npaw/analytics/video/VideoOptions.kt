// Stand-in for the NPAW SDK's VideoOptions (SDK not served here): the content fields reported with a view.
package com.npaw.analytics.video

class VideoOptions private constructor() {
    var title: String? = null
    var contentId: String? = null
    var contentPlaybackType: String? = null
    var contentSeason: String? = null
    var contentEpisodeTitle: String? = null
    var contentLanguage: String? = null
    var contentResource: String? = null
    var contentChannel: String? = null
    var program: String? = null
    var isLive: Boolean? = null
    var networkConnectionType: String? = null
    var contentCustomDimension1: String? = null
    var contentCustomDimension2: String? = null
    var contentGracenoteId: String? = null
    var contentImdbId: String? = null
    var contentSaga: String? = null
    var isParseCdnNode: Boolean = false

    /** The options as request params, without the unset ones. */
    fun toParams(): Map<String, String> = listOfNotNull(
        title?.let { "title" to it },
        contentId?.let { "contentId" to it },
        contentPlaybackType?.let { "contentPlaybackType" to it },
        contentSeason?.let { "contentSeason" to it },
        contentEpisodeTitle?.let { "contentEpisodeTitle" to it },
        contentLanguage?.let { "contentLanguage" to it },
        contentResource?.let { "mediaResource" to it },
        contentChannel?.let { "contentChannel" to it },
        program?.let { "program" to it },
        isLive?.let { "live" to it.toString() },
        networkConnectionType?.let { "connectionType" to it },
        contentCustomDimension1?.let { "param1" to it },
        contentCustomDimension2?.let { "param2" to it },
        contentGracenoteId?.let { "contentGracenoteId" to it },
        contentImdbId?.let { "contentImdbId" to it },
        contentSaga?.let { "contentSaga" to it },
    ).toMap()

    class Builder {
        fun build() = VideoOptions()
    }
}
