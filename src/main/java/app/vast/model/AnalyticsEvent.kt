/*
 * Builds analytics events on AdControllerBase by handing it an event name, an optional key–value
 * pair, a list of parameter pairs and an integer flag. Each constructor fixes some of these for
 * one kind of event, and the companion adds a factory for deep-link opens.
 */
package app.vast.model

import ads.AdControllerBase

class AnalyticsEvent : AdControllerBase {

    companion object {
        /** A deep link opened the app; [deepLink] is the link as it came in. */
        fun deepLinkOpen(deepLink: String): AnalyticsEvent = AnalyticsEvent("deep_link_open", "deep_link" to deepLink)
    }

    /**
     * Sends exp_decrease_speed with status as the paired value and flag 3. A datetime bound given
     * as an empty string is left out of the list, so with datetimeFrom empty and datetimeTo set,
     * the list holds value, asset_id and detetime_to.
     */
    constructor(
        status: String?,
        value: String,
        channelId: String,
        datetimeFrom: String,
        datetimeTo: String
    ) : super(
        "exp_decrease_speed" as Any,
        ("status" to status) as Any,
        listOfNotNull(
            "value" to value,
            "asset_id" to channelId,
            if (datetimeFrom == "") null else ("detetime_from" to datetimeFrom),
            if (datetimeTo != "") ("detetime_to" to datetimeTo) else null
        ) as Any,
        3
    )

    constructor(
        assetId: String?,
        deviceName: String?,
        freeRam: String,
        androidApi: String,
        ram: String,
        protocol: String,
        codec: String,
        manifest: String?,
        container: String?,
        videoRange: String,
        dropFrames: Long?
    ) : super(
        "fallback_device",
        null,
        buildList<Pair<String, String?>> {
            add("asset_id" to assetId)
            add("device_name" to deviceName)
            add("free_ram" to freeRam)
            add("android_api" to androidApi)
            add("ram" to ram)
            add("protocol" to protocol)
            add("codec" to codec)
            add("manifest" to manifest)
            add("container" to container)
            add("video_range" to videoRange)
            // The other entries stay in the list even when their value is null, but
            // drop_frame_count is added only when dropFrames is non-null.
            dropFrames?.let { add("drop_frame_count" to it.toString()) }
        },
        2
    )

    constructor(
        kind: Int,
        name: String?,
        additionalParams: List<Pair<String, String?>>
    ) : super(name, null, additionalParams, 2)

    constructor(name: Any?, type: Any?, params: Any?, flags: Int) : super(name, type, params, flags)

    constructor(
        id: String,
        eventValueKey: Pair<String, String?>? = null,
        params: List<Pair<String, String?>> = emptyList()
    ) : this(id, eventValueKey, params, 3)

    constructor(
        name: String?,
        type: Pair<String, String?>?,
        params: List<Pair<String, String?>>?,
        flags: Int
    ) : super(name, type, params, flags)
}
