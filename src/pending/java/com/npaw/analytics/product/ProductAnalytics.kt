package com.npaw.analytics.product

import com.npaw.analytics.app.AppUtils
import com.npaw.analytics.session.Session
import com.npaw.analytics.utils.Log.analytics
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoAdapterLifecycleListener
import com.npaw.analytics.video.WillSendRequestListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.params.CoreParams
import com.npaw.shared.extensions.Log
import java.util.Timer
import java.util.TimerTask

class ProductAnalytics internal constructor(
    private val session: Session,
    private val analyticsOptions: AnalyticsOptions,
    private val coreParams: CoreParams,
    private val addVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit,
    private val removeVideoAdapterLifecycleListener: (VideoAdapterLifecycleListener) -> Unit
) {

    @Volatile
    var isDestroyed: Boolean = false
        private set
    @Volatile
    var isDestroying: Boolean = false
        private set

    private val VIDEOADAPTER_DEFAULT_IDENTIFIER = "default"

    private var adapters = hashMapOf<String, VideoAdapter>()
    private var contentHighlightTimeout: TimerTask? = null
    private var contentHighlightTimer: Timer? = null
    private var initialized = false
    private var productAnalyticsSettings = ProductAnalyticsSettings()
    private var screenName = ""
    private var searchQuery = ""

    private val pendingVideoEvents = mutableMapOf<String, MutableList<PendingVideoEvent>>()

    private fun buildDimensions(
        eventType: EventTypes,
        dimensionsInternal: Map<String, String>?,
        dimensionsUser: Map<String, String>?
    ): Map<String, Map<String, String>> {
        // Insertion order sets precedence: internal dimensions overwrite "paPage", user dimensions
        // overwrite internal ones, and "eventSource"/"eventType" are written last so a caller can
        // never override them. For example, user {"paIsBounce":"x"} replaces the internal
        // "paIsBounce" value.
        val dimensions = mutableMapOf(
            "paPage" to screenName
        ).apply {
            dimensionsInternal?.let { putAll(it) }
            dimensionsUser?.let { putAll(it) }
            putAll(
                mutableMapOf(
                    "eventSource" to "Product Analytics",
                    "eventType" to eventType.value
                )
            )
        }

        // Keys that are moved out of the custom dimensions into the top level ones
        val topDimensionKeys = arrayOf(
            "contentid",
            "contentId",
            "contentID",
            "utmSource",
            "utmMedium",
            "utmCampaign",
            "utmTerm",
            "utmContent",
            "profileId",
            "profile_id",
            "username"
        )

        // Only the exact spellings in topDimensionKeys are moved; "ContentId" stays in the custom
        // map. A user key such as "username" is promoted here too, and after the merge above it
        // wins over the internal value.
        val topDimensions = mutableMapOf<String, String>()
        for (key in topDimensionKeys) {
            if (dimensions.containsKey(key)) {
                topDimensions[key] = dimensions[key]!!
            }
        }
        // Removal runs after the copy so the same key never appears in both the custom and the top
        // map.
        for (key in topDimensionKeys) {
            dimensions.remove(key)
        }

        // Both entries are always present, so callers' fallbacks for a missing key never run in
        // practice.
        return mutableMapOf(
            "custom" to dimensions,
            "top" to topDimensions
        )
    }

    /**
     * Returns false and logs a warning instead of throwing, so every public tracking call quietly
     * becomes a no-op before initialize().
     */
    private fun checkState(action: String): Boolean {
        if (!initialized) {
            Log.analytics.warn("Cannot $action since Product Analytics is uninitialized.")
            return false
        }
        return true
    }

    private fun fireEventAdapter(
        eventName: String,
        dimensionsInternal: Map<String, String>? = null,
        dimensionsUser: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER,
        hasEndDatetime: Boolean = false
    ) {
        // The event type is fixed to contentPlayback for every adapter event, whatever the event
        // name.
        val dimensions = buildDimensions(EventTypes.contentPlayback, dimensionsInternal, dimensionsUser)

        // Dimensions are built before the adapter lookup, so the merge work is done even when the
        // event is then dropped.
        val adapter = adapters[videoAdapterIdentifier]
        val customDimensions = dimensions["custom"] ?: mutableMapOf()
        val topDimensions = dimensions["top"] ?: mutableMapOf()

        if (adapter == null) {
            Log.analytics.warn("Adapter event cannot be fired since adapter is unavailable.")
            return
        }

        // Adapter events go through the player adapter rather than session.event, so they are tied
        // to that adapter's view.
        adapter.playerAdapter.fireEvent(eventName, customDimensions, metrics, topDimensions, hasEndDatetime)
    }

    private fun fireEventInternal(
        eventName: String,
        eventType: EventTypes,
        dimensionsInternal: Map<String, String>? = null,
        dimensionsUser: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        hasEndDatetime: Boolean = false
    ) {
        val dimensions = buildDimensions(eventType, dimensionsInternal, dimensionsUser)

        var customDimensions = mapOf<String, String>()
        var topDimensions = mapOf<String, String>()
        Log.analytics.info(eventName)

        if (dimensions.containsKey("custom")) {
            customDimensions = dimensions["custom"]!!
        }

        if (dimensions.containsKey("top")) {
            topDimensions = dimensions["top"]!!
        }

        // Top dimensions seed the params map and custom dimensions and metrics are added by
        // AppUtils afterwards; if AppUtils writes a key that is already present, that key's final
        // value depends on AppUtils.
        val params = topDimensions.toMutableMap()
        AppUtils.populateDimensionsParams(customDimensions, params)
        AppUtils.populateMetricsParams(metrics, params)

        session.event(eventName, params, hasEndDatetime)
    }

    /**
     * A blank profile ID is treated as absent, so only a non-blank value is returned.
     */
    private fun getProfileId(): String? {
        return if (!analyticsOptions.profileId.isNullOrBlank()) {
            analyticsOptions.profileId
        } else {
            null
        }
    }

    /**
     * userId takes priority over username; blank values fall through, e.g. userId " " with
     * username "ana" yields "ana".
     */
    private fun getUserId(): String? {
        val userId = analyticsOptions.userId
        val username = analyticsOptions.username
        val id = if (!userId.isNullOrBlank()) {
            userId
        } else if (!username.isNullOrBlank()) {
            username
        } else {
            null
        }
        // The comparison is trimmed and case-insensitive, so " Unregistered User " also counts as
        // anonymous and yields null.
        return if (id != null && id.trim().lowercase() == "unregistered user") {
            null
        } else {
            id
        }
    }

    /**
     * ignoreSession defaults to false; only the profile-selected path passes true.
     */
    private fun getUserProfileDimensions(
        profileId: String,
        profileType: String? = null,
        ignoreSession: Boolean = false
    ): MutableMap<String, String> {
        return mutableMapOf<String, String>(
            "profileId" to profileId,
            "paIsBounce" to "true",
            "paIgnoreSession" to ignoreSession.toString(),
        ).apply {
            profileType?.let { this["profileType"] = it }
        }
    }

    /**
     * Player events are held per adapter until that adapter reports started; the first event after
     * start flushes the queue in arrival order, then sends itself.
     */
    private fun handlePlayerEvent(
        eventName: String,
        contentID: String?,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val adapter = adapters[videoAdapterIdentifier]

        if (adapter == null) {
            Log.analytics.warn("Cannot track player event since video adapter is not available")
            return
        }

        // The queue is replayed before the current event so the order of the original calls is
        // kept.
        if (adapter.flagsState.isStarted) {
            pendingVideoEvents[videoAdapterIdentifier]?.forEach {
                trackPlayerEvent(it.eventName, it.contentId, it.dimensions, it.metrics, videoAdapterIdentifier)
            }
            // Removing the queue after the replay stops the same events from being sent twice on
            // the next started call.
            pendingVideoEvents.remove(videoAdapterIdentifier)
            trackPlayerEvent(eventName, contentID, dimensions, metrics, videoAdapterIdentifier)
        } else {
            // The first event for an identifier creates its list; later events append to it. The
            // list lives until start, adapter removal or destroy.
            if (pendingVideoEvents[videoAdapterIdentifier] == null) {
                pendingVideoEvents[videoAdapterIdentifier] = mutableListOf()
            }
            pendingVideoEvents[videoAdapterIdentifier]?.add(PendingVideoEvent(eventName, contentID, dimensions, metrics))
        }
    }

    /**
     * Login events carry paIgnoreSession "true", because newSession() is started right after them.
     */
    private fun loginSuccessfulEvent(
        userId: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        val internalDimensions = mutableMapOf(
            "username" to userId,
            "paIsBounce" to "true",
            "paIgnoreSession" to "true",
        )

        fireEventInternal(
            "User Login Successful",
            EventTypes.user,
            internalDimensions,
            dimensions,
            metrics,
            false
        )
    }

    /**
     * With manageAnonymousUsers the device ID stands in as the user ID; otherwise the user ID is
     * cleared. Either way the profile is dropped.
     */
    private fun setAnonymousUserOptions() {
        if (productAnalyticsSettings.manageAnonymousUsers) {
            analyticsOptions.userId = coreParams.deviceId
        } else {
            analyticsOptions.userId = null
        }

        analyticsOptions.userType = "Unregistered"
        analyticsOptions.profileId = null
    }

    /**
     * A blank profileId clears any earlier profile instead of keeping it.
     */
    private fun setAuthenticatedUserOptions(userId: String, profileId: String?) {
        analyticsOptions.userId = userId
        analyticsOptions.userType = "Registered"

        if (!profileId.isNullOrBlank()) {
            analyticsOptions.profileId = profileId
        } else {
            analyticsOptions.profileId = null
        }
    }

    /**
     * Sent from the Timer thread when a focus lasts at least highlightContentAfter, not from the
     * caller's thread.
     */
    private fun trackContentHighlight(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>?,
        metrics: Map<String, Double>
    ) {
        fireEventInternal(
            "Section Content Highlight",
            EventTypes.section,
            mutableMapOf(
                "paIsBounce" to "true",
                "paIgnoreSession" to "false",
                "section" to section,
                "sectionOrder" to sectionOrder.toString(),
                "column" to column.toString(),
                "row" to row.toString(),
                "contentId" to contentID
            ),
            dimensions,
            metrics,
            false
        )
    }

    /**
     * A null contentID leaves "contentId" out entirely rather than sending an empty value.
     */
    private fun trackPlayerEvent(
        eventName: String,
        contentID: String?,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val internalDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false"
        ).apply {
            contentID?.let {
                put("contentId", it)
            }
        }

        fireEventAdapter(
            eventName,
            internalDimensions,
            dimensions,
            metrics,
            videoAdapterIdentifier
        )
    }

    /**
     * Shared by userProfileSelected and the profile form of loginSuccessful, so both send the same
     * event with ignoreSession true.
     */
    private fun userProfileSelectedEvent(
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = hashMapOf()
    ) {
        val internalDimensions = getUserProfileDimensions(profileId, profileType, true)

        fireEventInternal(
            "User Profile Selected",
            EventTypes.userProfile,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Adapters are picked up and dropped as they are created and destroyed, so this map follows
     * the adapter lifecycle.
     */
    private val videoAdapterLifecycleListener = object : VideoAdapterLifecycleListener {
        override fun onVideoAdapterCreated(videoAdapter: VideoAdapter) {
            adapterAfterSet(videoAdapter)
        }

        override fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter) {
            adapterBeforeRemove(videoAdapter.identifier)
        }
    }

    /**
     * Only the "start" request triggers tracking; every other service name is ignored.
     */
    private val videoRequestListener = object : WillSendRequestListener {
        override fun willSendRequest(serviceName: String, videoAdapter: VideoAdapter, params: Map<String, String>) {
            if (serviceName == "start") {
                adapterTrackStart(videoAdapter.identifier)
            }
        }
    }

    /**
     * Registered at construction, before initialize(); adapters created earlier are not in the map
     * until a later create callback.
     */
    init {
        addVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
    }

    /**
     * Registers the adapter and listens for its requests once Product Analytics is initialized.
     */
    fun adapterAfterSet(adapter: VideoAdapter) {
        // Adapters that appear before initialize() are not stored, so player events for them warn
        // and are dropped.
        if (initialized) {
            adapters[adapter.identifier] = adapter
            adapter.addOnWillSendRequestListener(videoRequestListener)
        }
    }

    /**
     * Unregisters the adapter and drops its pending events.
     */
    fun adapterBeforeRemove(videoAdapterIdentifier: String) {
        // The listener is detached before the map entry is removed, because the lookup needs the
        // entry to still be there.
        adapters[videoAdapterIdentifier]?.removeOnWillSendRequestListener(videoRequestListener)
        adapters.remove(videoAdapterIdentifier)
        // Queued events for this adapter are thrown away, not sent.
        pendingVideoEvents.remove(videoAdapterIdentifier)
    }

    /**
     * Called when the video adapter sends its start request.
     */
    fun adapterTrackStart(videoAdapterIdentifier: String) {
        // The start interaction goes through handlePlayerEvent, which normally finds the adapter
        // started and flushes any queued events first.
        if (initialized) {
            trackPlayerInteraction("start", mapOf(), mapOf(), videoAdapterIdentifier)
        }
    }

    /**
     * Track the focus of a piece of content.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @see contentFocusOut
     */
    fun contentFocusIn(section: String, sectionOrder: Int, column: Int, row: Int, contentID: String) {
        this.contentFocusIn(section, sectionOrder, column, row, contentID, null, mapOf())
    }

    /**
     * Track the focus out of the current content.
     * @see contentFocusIn
     */
    fun contentFocusOut() {
        // A pending highlight is cancelled so only focus that lasts for the full delay is
        // reported.
        contentHighlightTimeout?.cancel()
        contentHighlightTimeout = null
        contentHighlightTimer?.cancel()
        contentHighlightTimer = null
    }

    fun destroy() {
        // The two flags make destroy() run only once, even if it is entered again while it is
        // still running.
        if(!isDestroying && !isDestroyed){
            isDestroying = true
            Log.analytics.warn("ProductAnalytics instance destroyed through destroy()")
            contentFocusOut()
            endSession()
            // The keys are copied into a list first because adapterBeforeRemove changes the map
            // while it is being walked.
            adapters.keys.toList().forEach { adapterBeforeRemove(it) }
            removeVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
            isDestroyed = true
        }
    }

    /**
     * End the current session immediately.
     * @see newSession
     */
    fun endSession() {
        if (!initialized) {
            Log.analytics.warn("Cannot end session since Product Analytics is uninitialized.")
            return
        }

        session.stop()
    }

    /**
     * Initialize the tracker.
     * @param screenName String The name of the page view.
     * @param productAnalyticsSettings ProductAnalyticsSettings The product analytics settings.
     * @see ProductAnalyticsSettings
     */
    fun initialize(screenName: String, productAnalyticsSettings: ProductAnalyticsSettings) {
        // Settings are stored before validate() runs, and initialized is set before the user
        // lookup, because newSession() below checks it.
        this.screenName = screenName
        this.productAnalyticsSettings = productAnalyticsSettings

        this.productAnalyticsSettings.validate()

        this.initialized = true

        val userId = getUserId()

        // Options that already hold a user ID or username start authenticated; otherwise they
        // start anonymous.
        if (userId == null) {
            setAnonymousUserOptions()
        } else {
            setAuthenticatedUserOptions(userId, getProfileId())
        }

        newSession()
    }

    /**
     * Send a login successful event.
     * @param userId String The user ID.
     * @see userProfileSelected
     * @see loginSuccessful
     * @see loginUnsuccessful
     * @see logout
     */
    fun loginSuccessful(userId: String) {
        this.loginSuccessful(userId, null, mapOf())
    }

    /**
     * Send a login unsuccessful event.
     * @see loginSuccessful
     * @see logout
     */
    fun loginUnsuccessful() {
        this.loginUnsuccessful(null, mapOf())
    }

    /**
     * Send a logout event.
     * @see loginSuccessful
     * @see loginUnsuccessful
     */
    fun logout() {
        this.logout(null, mapOf())
    }

    /**
     * Start a new session immediately.
     * Sessions are automatically started on initialization or login or profile selection.
     * @see endSession
     */
    fun newSession() {
        if (!initialized) {
            Log.analytics.warn("Cannot start a new session since Product Analytics is uninitialized.")
            return
        }

        // Stopping first makes sure a fresh session always begins, even if one is already running.
        session.stop()
        session.start()
    }

    /**
     * Send an attribution event.
     * @param utmSource String The UTM source.
     */
    fun trackAttribution(utmSource: String) {
        this.trackAttribution(utmSource, null, null, null, null, null, mapOf())
    }

    /**
     * Send a click event.
     * @param controlName String The control name (i.e. the part of the UI that was clicked).
     */
    fun trackClick(controlName: String) {
        this.trackClick(controlName, null, mapOf(), false)
    }

    /**
     * Send a content click event.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     */
    fun trackContentClick(section: String, sectionOrder: Int, column: Int, row: Int, contentID: String) {
        this.trackContentClick(section, sectionOrder, column, row, contentID, null, mapOf())
    }

    /**
     * Send an engagement event.
     * @param eventName String The name of the engagement event.
     * @param contentID String The content ID.
     */
    fun trackEngagementEvent(eventName: String, contentID: String) {
        this.trackEngagementEvent(eventName, contentID, null, mapOf())
    }

    /**
     * Send a custom event.
     * @param eventName String The name of the custom event.
     */
    fun trackEvent(eventName: String) {
        this.trackEvent(eventName, null, mapOf(), false)
    }

    /**
     * Send an external application exit event.
     * @param appName String The name of the external application.
     */
    fun trackExternalAppExit(appName: String) {
        this.trackExternalAppExit(appName, null, mapOf())
    }

    /**
     * Send an external application launch event.
     * @param appName String The name of the external application.
     */
    fun trackExternalAppLaunch(appName: String) {
        this.trackExternalAppLaunch(appName, null, mapOf())
    }

    /**
     * Send a navigation event.
     * @param screenName String The name of the navigation event i.e. the screen name.
     */
    fun trackNavByName(screenName: String) {
        trackNavByName(screenName, null, mapOf())
    }

    /**
     * Send a content play event.
     * @param contentID String The content ID.
     */
    fun trackPlay(contentID: String) {
        this.trackPlay(contentID, null, mapOf(), VIDEOADAPTER_DEFAULT_IDENTIFIER)
    }

    /**
     * Send a content player interaction event.
     * @param eventName String The name of the player interaction event.
     */
    fun trackPlayerInteraction(eventName: String) {
        this.trackPlayerInteraction(eventName, null, mapOf(), VIDEOADAPTER_DEFAULT_IDENTIFIER)
    }

    /**
     * Send a search click event.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     */
    fun trackSearchClick(section: String, sectionOrder: Int, column: Int, row: Int, contentID: String) {
        this.trackSearchClick(section, sectionOrder, column, row, contentID, null, null, mapOf())
    }

    /**
     * Send a search query event.
     * @param searchQuery String The search query string.
     */
    fun trackSearchQuery(searchQuery: String) {
        this.trackSearchQuery(searchQuery, null, mapOf())
    }

    /**
     * Send a search result event.
     * @param resultCount Int The search results count.
     */
    fun trackSearchResult(resultCount: Int) {
        this.trackSearchResult(resultCount, null, null, mapOf())
    }

    /**
     * Send a section hidden event.
     * @param section String The section name.
     * @param sectionOrder Int The order of the section.
     */
    fun trackSectionHidden(section: String, sectionOrder: Int) {
        this.trackSectionHidden(section, sectionOrder, null, mapOf())
    }

    /**
     * Send a section visible event.
     * @param section String The section name.
     * @param sectionOrder Int The order of the section.
     */
    fun trackSectionVisible(section: String, sectionOrder: Int) {
        this.trackSectionVisible(section, sectionOrder, null, mapOf())
    }

    /**
     * Send a user profile created event.
     * @param profileId String The user profile ID.
     */
    fun userProfileCreated(profileId: String) {
        this.userProfileCreated(profileId, null, null, hashMapOf())
    }

    /**
     * Send a user profile deleted event.
     * @param profileId String The user profile ID.
     */
    fun userProfileDeleted(profileId: String) {
        this.userProfileDeleted(profileId, null, hashMapOf())
    }

    /**
     * Mark the given user profile as selected.
     * @param profileId String The user profile ID.
     */
    fun userProfileSelected(profileId: String) {
        this.userProfileSelected(profileId, null, null, hashMapOf())
    }

    /**
     * Track the focus of a piece of content.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @see contentFocusOut
     */
    fun contentFocusIn(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>?
    ) {
        this.contentFocusIn(section, sectionOrder, column, row, contentID, dimensions, mapOf())
    }

    /**
     * Send a login successful event.
     * @param userId String The user ID.
     * @param profileId String The user profile ID.
     * @see userProfileSelected
     * @see loginSuccessful
     * @see loginUnsuccessful
     * @see logout
     */
    fun loginSuccessful(userId: String, profileId: String) {
        this.loginSuccessful(userId, profileId, null, null, mapOf())
    }

    /**
     * Send a login unsuccessful event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @see loginSuccessful
     * @see logout
     */
    fun loginUnsuccessful(dimensions: Map<String, String>?) {
        this.loginUnsuccessful(dimensions, mapOf())
    }

    /**
     * Send a logout event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @see loginSuccessful
     * @see loginUnsuccessful
     */
    fun logout(dimensions: Map<String, String>?) {
        this.logout(dimensions, mapOf())
    }

    /**
     * Send an attribution event.
     * @param utmSource String The UTM source.
     * @param utmMedium String? The UTM medium.
     */
    fun trackAttribution(utmSource: String, utmMedium: String?) {
        this.trackAttribution(utmSource, utmMedium, null, null, null, null, mapOf())
    }

    /**
     * Send a click event.
     * @param controlName String The control name (i.e. the part of the UI that was clicked).
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackClick(controlName: String, dimensions: Map<String, String>?) {
        this.trackClick(controlName, dimensions, mapOf(), false)
    }

    /**
     * Send a content click event.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackContentClick(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>?
    ) {
        this.trackContentClick(section, sectionOrder, column, row, contentID, dimensions, mapOf())
    }

    /**
     * Send an engagement event.
     * @param eventName String The name of the engagement event.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackEngagementEvent(
        eventName: String,
        contentID: String,
        dimensions: Map<String, String>?
    ) {
        this.trackEngagementEvent(eventName, contentID, dimensions, mapOf())
    }

    /**
     * Send a custom event.
     * @param eventName String The name of the custom event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackEvent(eventName: String, dimensions: Map<String, String>?) {
        this.trackEvent(eventName, dimensions, mapOf(), false)
    }

    /**
     * Send an external application exit event.
     * @param appName String The name of the external application.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackExternalAppExit(appName: String, dimensions: Map<String, String>?) {
        this.trackExternalAppExit(appName, dimensions, mapOf())
    }

    /**
     * Send an external application launch event.
     * @param appName String The name of the external application.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackExternalAppLaunch(appName: String, dimensions: Map<String, String>?) {
        this.trackExternalAppLaunch(appName, dimensions, mapOf())
    }

    /**
     * Send a navigation event.
     * @param screenName String The name of the navigation event i.e. the screen name.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackNavByName(screenName: String, dimensions: Map<String, String>?) {
        this.trackNavByName(screenName, dimensions, mapOf())
    }

    /**
     * Send a content play event.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackPlay(contentID: String, dimensions: Map<String, String>?) {
        this.trackPlay(contentID, dimensions, mapOf(), VIDEOADAPTER_DEFAULT_IDENTIFIER)
    }

    /**
     * Send a content player interaction event.
     * @param eventName String The name of the player interaction event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackPlayerInteraction(eventName: String, dimensions: Map<String, String>?) {
        this.trackPlayerInteraction(eventName, dimensions, mapOf(), VIDEOADAPTER_DEFAULT_IDENTIFIER)
    }

    /**
     * Send a search click event.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @param searchQuery String? The search query string.
     */
    fun trackSearchClick(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        searchQuery: String?
    ) {
        this.trackSearchClick(section, sectionOrder, column, row, contentID, searchQuery, null, mapOf())
    }

    /**
     * Send a search query event.
     * @param searchQuery String The search query string.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackSearchQuery(searchQuery: String, dimensions: Map<String, String>?) {
        this.trackSearchQuery(searchQuery, dimensions, mapOf())
    }

    /**
     * Send a search result event.
     * @param resultCount Int The search results count.
     * @param searchQuery String? The search query string.
     */
    fun trackSearchResult(resultCount: Int, searchQuery: String?) {
        this.trackSearchResult(resultCount, searchQuery, null, mapOf())
    }

    /**
     * Send a section hidden event.
     * @param section String The section name.
     * @param sectionOrder Int The order of the section.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackSectionHidden(section: String, sectionOrder: Int, dimensions: Map<String, String>?) {
        this.trackSectionHidden(section, sectionOrder, dimensions, mapOf())
    }

    /**
     * Send a section visible event.
     * @param section String The section name.
     * @param sectionOrder Int The order of the section.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackSectionVisible(section: String, sectionOrder: Int, dimensions: Map<String, String>?) {
        this.trackSectionVisible(section, sectionOrder, dimensions, mapOf())
    }

    /**
     * Send a user profile created event.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     */
    fun userProfileCreated(profileId: String, profileType: String?) {
        this.userProfileCreated(profileId, profileType, null, hashMapOf())
    }

    /**
     * Send a user profile deleted event.
     * @param profileId String The user profile ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun userProfileDeleted(profileId: String, dimensions: Map<String, String>?) {
        this.userProfileDeleted(profileId, dimensions, hashMapOf())
    }

    /**
     * Mark the given user profile as selected.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     */
    fun userProfileSelected(profileId: String, profileType: String?) {
        this.userProfileSelected(profileId, profileType, null, hashMapOf())
    }

    /**
     * Track the focus of a piece of content.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @see contentFocusOut
     */
    fun contentFocusIn(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>?,
        metrics: Map<String, Double>
    ) {
        // Any earlier pending highlight is cancelled before validation, so an invalid call still
        // cancels the previous focus.
        contentFocusOut()
        if (!checkState("track content highlight")) {
            return
        }

        // Only the exact empty string is rejected here; whitespace-only values pass.
        if (section == "") {
            Log.analytics.warn("Cannot track content highlight since no section has been supplied.")
            return
        }

        // Positions are 1-based; 0 or a negative value is rejected.
        if (sectionOrder < 1) {
            Log.analytics.warn("Cannot track content highlight since sectionOrder is invalid.")
            return
        }

        if (column < 1) {
            Log.analytics.warn("Cannot track content highlight since column is invalid.")
            return
        }

        if (row < 1) {
            Log.analytics.warn("Cannot track content highlight since row is invalid.")
            return
        }

        if (contentID == "") {
            Log.analytics.warn("Cannot track content highlight since no contentID has been supplied.")
            return
        }

        // The task captures all arguments, so the highlight later reports the values given at
        // focus time.
        contentHighlightTimeout = object : TimerTask() {
            override fun run() {
                trackContentHighlight(section, sectionOrder, column, row, contentID, dimensions, metrics)
            }
        }

        // Each call starts a new Timer; highlightContentAfter is the delay in milliseconds.
        contentHighlightTimer = Timer()
        contentHighlightTimer?.schedule(contentHighlightTimeout!!, productAnalyticsSettings.highlightContentAfter)
    }

    /**
     * Send a login successful event.
     * Shortcut for successive userProfileSelected call after loginSuccessful.
     * @param userId String The user ID.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     * @see userProfileSelected
     * @see loginUnsuccessful
     * @see logout
     */
    fun loginSuccessful(userId: String, profileId: String, profileType: String?) {
        this.loginSuccessful(userId, profileId, profileType, null, mapOf())
    }

    /**
     * Send a login successful event.
     * @param userId String The user ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @see userProfileSelected
     * @see loginSuccessful
     * @see loginUnsuccessful
     * @see logout
     */
    fun loginSuccessful(userId: String, dimensions: Map<String, String>?) {
        this.loginSuccessful(userId, dimensions, mapOf())
    }

    /**
     * Shortcut for successive userProfileSelected call after loginSuccessful.
     * @param userId String The user ID.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @see userProfileSelected
     * @see loginUnsuccessful
     * @see logout
     */
    fun loginSuccessful(userId: String, profileId: String, profileType: String?, dimensions: Map<String, String>?) {
        this.loginSuccessful(userId, profileId, profileType, dimensions, mapOf())
    }

    /**
     * Send a login successful event.
     * @param userId String The user ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @see userProfileSelected
     * @see loginSuccessful
     * @see loginUnsuccessful
     * @see logout
     */
    fun loginSuccessful(userId: String, dimensions: Map<String, String>? = null, metrics: Map<String, Double> = mutableMapOf()) {
        if (!checkState("log in successfully")) {
            return
        }

        // userId is non-null here, so this only rejects empty or whitespace values.
        if (userId.isNullOrBlank()) {
            Log.analytics.warn("Cannot log in successfully since userId is unset.")
            return
        }

        // The event is sent before the options change and the new session, so it is recorded
        // against the old session and user.
        loginSuccessfulEvent(userId, dimensions, metrics)
        // The single-argument login always clears the profile ID.
        setAuthenticatedUserOptions(userId, null)
        newSession()
    }

    /**
     * Shortcut for successive userProfileSelected call after loginSuccessful.
     * @param userId String The user ID.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @see userProfileSelected
     * @see loginUnsuccessful
     * @see logout
     */
    fun loginSuccessful(
        userId: String,
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("log in successfully")) {
            return
        }

        if (userId.isNullOrBlank()) {
            Log.analytics.warn("Cannot log in successfully since userId is unset.")
            return
        }

        if (profileId.isNullOrBlank()) {
            Log.analytics.warn("Cannot log in successfully since profileId is unset.")
            return
        }

        // Login and profile events both fire in the old session before the switch.
        loginSuccessfulEvent(userId, dimensions, metrics)
        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)
        setAuthenticatedUserOptions(userId, profileId)
        newSession()
    }

    /**
     * Send a login unsuccessful event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @see loginSuccessful
     * @see logout
     */
    fun loginUnsuccessful(
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track log in error")) {
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
        )

        fireEventInternal(
            "User Login Unsuccessful",
            EventTypes.user,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a logout event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @see loginSuccessful
     * @see loginUnsuccessful
     */
    fun logout(dimensions: Map<String, String>? = null, metrics: Map<String, Double> = mutableMapOf()) {
        if (!checkState("log out")) {
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
        )

        fireEventInternal(
            "User Logout",
            EventTypes.user,
            internalDimensions,
            dimensions,
            metrics
        )

        // The logout event is sent while still authenticated, then the user becomes anonymous and
        // a new session starts.
        setAnonymousUserOptions()
        newSession()
    }

    /**
     * Send an attribution event.
     * @param utmSource String The UTM source.
     * @param utmMedium String? The UTM medium.
     * @param utmCampaign String? The UTM campaign.
     * @param utmTerm String? The UTM term.
     * @param utmContent String? The UTM content.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackAttribution(
        utmSource: String,
        utmMedium: String? = null,
        utmCampaign: String? = null,
        utmTerm: String? = null,
        utmContent: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        // Only non-empty UTM fields are added; utmSource is non-null so it needs only the empty
        // check.
        val attribution = mutableMapOf<String, String>().apply {
            if (utmSource != "") {
                this["utmSource"] = utmSource
            }

            if (!utmMedium.isNullOrEmpty()) {
                this["utmMedium"] = utmMedium
            }

            if (!utmCampaign.isNullOrEmpty()) {
                this["utmCampaign"] = utmCampaign
            }

            if (!utmTerm.isNullOrEmpty()) {
                this["utmTerm"] = utmTerm
            }

            if (!utmContent.isNullOrEmpty()) {
                this["utmContent"] = utmContent
            }
        }

        // The attribution map is built before the state check, but nothing is sent if it is empty,
        // e.g. when all UTM values are empty.
        if (!checkState("track attribution") || attribution.isEmpty()) {
            return
        }

        // The UTM keys added here are promoted to top-level dimensions later in buildDimensions.
        val internalDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "utmUrl" to ""
        ).apply {
            putAll(attribution)
        }

        fireEventInternal(
            "Attribution",
            EventTypes.attribution,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a click event.
     * @param controlName String The control name (i.e. the part of the UI that was clicked).
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @param hasEndDatetime Boolean Whether the event has an end datetime.
     */
    fun trackClick(
        controlName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        hasEndDatetime: Boolean = false
    ) {
        if (!checkState("track click event")) {
            return
        }

        if (controlName == "") {
            Log.analytics.warn("Cannot track click event since no controlName has been supplied.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "controlName" to controlName
        )

        fireEventInternal(
            "Click",
            EventTypes.interaction,
            internalDimensions,
            dimensions,
            metrics,
            hasEndDatetime,
        )
    }

    /**
     * Send a content click event.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackContentClick(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track content click")) {
            return
        }

        if (section == "") {
            Log.analytics.warn("Cannot track content click since no section has been supplied.")
            return
        }

        if (sectionOrder < 1) {
            Log.analytics.warn("Cannot track content click since sectionOrder is invalid.")
            return
        }

        if (column < 1) {
            Log.analytics.warn("Cannot track content click since column is invalid.")
            return
        }

        if (row < 1) {
            Log.analytics.warn("Cannot track content click since row is invalid.")
            return
        }

        if (contentID == "") {
            Log.analytics.warn("Cannot track content click since no contentID has been supplied.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "section" to section,
            "sectionOrder" to sectionOrder.toString(),
            "column" to column.toString(),
            "row" to row.toString(),
            "contentId" to contentID
        )

        fireEventInternal(
            "Section Content Click",
            EventTypes.section,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send an engagement event.
     * @param eventName String The name of the engagement event.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackEngagementEvent(
        eventName: String,
        contentID: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track engagement event")) {
            return
        }

        if (eventName == "") {
            Log.analytics.warn("Cannot track engagement event since no eventName has been supplied.")
            return
        }

        if (contentID == "") {
            Log.analytics.warn("Cannot track engagement event since no contentID has been supplied.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "contentId" to contentID
        )

        // The prefix keeps caller names apart from built-in events, e.g. "share" becomes
        // "Engagement share".
        fireEventInternal(
            "Engagement $eventName",
            EventTypes.engagement,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a custom event.
     * @param eventName String The name of the custom event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @param hasEndDatetime Boolean Whether the event has an end datetime.
     */
    fun trackEvent(
        eventName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        hasEndDatetime: Boolean = false
    ) {
        if (!checkState("track custom event")) {
            return
        }

        if (eventName == "") {
            Log.analytics.warn("Cannot track custom event since no eventName has been supplied.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
        )

        fireEventInternal(
            "Custom $eventName",
            EventTypes.custom,
            internalDimensions,
            dimensions,
            metrics,
            hasEndDatetime
        )
    }

    /**
     * Send an external application exit event.
     * @param appName String The name of the external application.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackExternalAppExit(
        appName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track external application exit")) {
            return
        }

        if (appName == "") {
            Log.analytics.warn("Cannot track external application exit since no appName has been supplied.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "paExtAppName" to appName
        )

        fireEventInternal(
            "External Application Exit",
            EventTypes.externalApplication,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send an external application launch event.
     * @param appName String The name of the external application.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackExternalAppLaunch(
        appName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track external application launch")) {
            return
        }

        if (appName == "") {
            Log.analytics.warn("Cannot track external application launch since no appName has been supplied.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "paExtAppName" to appName
        )

        fireEventInternal(
            "External Application Launch",
            EventTypes.externalApplication,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a navigation event.
     * @param screenName String The name of the navigation event i.e. the screen name.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackNavByName(
        screenName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track navigation")) {
            return
        }

        // Unlike most checks here, whitespace-only names are also rejected.
        if (screenName.isNullOrBlank()) {
            Log.analytics.warn("Cannot track navigation since page has not been supplied.")
            return
        }

        // The new screen name is stored before the event, so this event and all later events carry
        // it as paPage.
        this.screenName = screenName

        // Navigation events always pass hasEndDatetime as true.
        val decouplingEvent = true

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "paRoute" to "",
            "paRouteDomain" to "",
            "paFullRoute" to "",
            "paReferrer" to ""
        )

        fireEventInternal(
            "paNavigation",
            EventTypes.navigation,
            internalDimensions,
            dimensions,
            metrics,
            decouplingEvent
        )
    }

    /**
     * Send a content play event.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @param videoAdapterIdentifier String The identifier of the given video adapter.
     */
    fun trackPlay(
        contentID: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        if (!checkState("track play")) {
            return
        }

        if (contentID == "") {
            Log.analytics.warn("Cannot track play since no contentID has been supplied.")
            return
        }

        handlePlayerEvent("Content Play", contentID, dimensions, metrics, videoAdapterIdentifier)
    }

    /**
     * Send a content player interaction event.
     * @param eventName String The name of the player interaction event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     * @param videoAdapterIdentifier String The identifier of the given video adapter.
     */
    fun trackPlayerInteraction(
        eventName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        // The name gets a fixed prefix, e.g. "pause" becomes "Content Play pause".
        val playEventName = "Content Play $eventName"

        if (!checkState("track player interaction")) {
            return
        }

        if (eventName == "") {
            Log.analytics.warn("Cannot track player interaction since no interaction name has been supplied.")
            return
        }

        handlePlayerEvent(
            playEventName,
            null,
            dimensions,
            metrics,
            videoAdapterIdentifier
        )
    }

    /**
     * Send a search click event.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @param searchQuery String? The search query string.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackSearchClick(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        searchQuery: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track search click")) {
            return
        }

        // Section and order are not rejected here; lines below fill in defaults for them instead.
        if (column < 1) {
            Log.analytics.warn("Cannot track search click since column is invalid.")
            return
        }

        if (row < 1) {
            Log.analytics.warn("Cannot track search click since row is invalid.")
            return
        }

        if (contentID == "") {
            Log.analytics.warn("Cannot track search click since no contentID has been supplied.")
            return
        }

        // An omitted or empty query falls back to the last query from trackSearchQuery, or "" if
        // there was none.
        val query = if (searchQuery.isNullOrEmpty()) this.searchQuery else searchQuery
        val sectionName = if (section == "") "Search" else section
        // An order below 1 is clamped to 1, e.g. 0 becomes 1.
        val sectionOrderInt = if (sectionOrder < 1) 1 else sectionOrder

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "query" to query,
            "section" to sectionName,
            "sectionOrder" to sectionOrderInt.toString(),
            "column" to column.toString(),
            "row" to row.toString(),
            "contentId" to contentID
        )

        fireEventInternal(
            "Search Result Click",
            EventTypes.search,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a search query event.
     * @param searchQuery String The search query string.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackSearchQuery(searchQuery: String, dimensions: Map<String, String>? = null, metrics: Map<String, Double> = mutableMapOf()) {
        if (!checkState("track search query")) {
            return
        }

        if (searchQuery == "") {
            Log.analytics.warn("Cannot track search query since no searchQuery has been supplied.")
            return
        }

        // Remembered as the fallback query for later search click and result events.
        this.searchQuery = searchQuery

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "false",
            "paIgnoreSession" to "false",
            "query" to searchQuery,
        )

        fireEventInternal(
            "Search Query",
            EventTypes.search,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a search result event.
     * @param resultCount Int The search results count.
     * @param searchQuery String? The search query string.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackSearchResult(
        resultCount: Int,
        searchQuery: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = mutableMapOf()
    ) {
        if (!checkState("track search result")) {
            return
        }

        // Zero results is valid; only negative counts are rejected.
        if (resultCount < 0) {
            Log.analytics.warn("Cannot track search result since resultCount is invalid.")
            return
        }

        val query = if (searchQuery.isNullOrEmpty()) this.searchQuery else searchQuery

        val internalDimensions = mutableMapOf<String, String>(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "query" to query,
            "resultCount" to resultCount.toString()
        )

        fireEventInternal(
            "Search Results",
            EventTypes.search,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a section hidden event.
     * @param section String The section name.
     * @param sectionOrder Int The order of the section.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackSectionHidden(section: String, sectionOrder: Int, dimensions: Map<String, String>? = null, metrics: Map<String, Double> = mutableMapOf()) {
        if (!checkState("track section hidden")) {
            return
        }

        if (section == "") {
            Log.analytics.warn("Cannot track section hidden since no section has been supplied.")
            return
        }

        if (sectionOrder < 1) {
            Log.analytics.warn("Cannot track section hidden since sectionOrder is invalid.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "section" to section,
            "sectionOrder" to sectionOrder.toString()
        )

        fireEventInternal(
            "Section Hidden",
            EventTypes.section,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a section visible event.
     * @param section String The section name.
     * @param sectionOrder Int The order of the section.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackSectionVisible(section: String, sectionOrder: Int, dimensions: Map<String, String>? = null, metrics: Map<String, Double> = mutableMapOf()) {
        if (!checkState("track section visible")) {
            return
        }

        if (section == "") {
            Log.analytics.warn("Cannot track section visible since no section has been supplied.")
            return
        }

        if (sectionOrder < 1) {
            Log.analytics.warn("Cannot track section visible since sectionOrder is invalid.")
            return
        }

        val internalDimensions = mutableMapOf(
            "paIsBounce" to "true",
            "paIgnoreSession" to "false",
            "section" to section,
            "sectionOrder" to sectionOrder.toString()
        )

        fireEventInternal(
            "Section Visible",
            EventTypes.section,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a user profile created event.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun userProfileCreated(profileId: String, profileType: String? = null, dimensions: Map<String, String>? = null, metrics: Map<String, Double> = hashMapOf()) {
        if (!checkState("create user profile")) {
            return
        }

        if (profileId.isNullOrBlank()) {
            Log.analytics.warn("Cannot create user profile since profileId is unset.")
            return
        }

        val internalDimensions = getUserProfileDimensions(profileId, profileType)

        fireEventInternal(
            "User Profile Created",
            EventTypes.userProfile,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Send a user profile deleted event.
     * @param profileId String The user profile ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun userProfileDeleted(profileId: String, dimensions: Map<String, String>? = null, metrics: Map<String, Double> = hashMapOf()) {
        if (!checkState("delete user profile")) {
            return
        }

        if (profileId.isNullOrBlank()) {
            Log.analytics.warn("Cannot delete user profile since profileId is unset.")
            return
        }

        val internalDimensions = getUserProfileDimensions(profileId)

        fireEventInternal(
            "User Profile Deleted",
            EventTypes.userProfile,
            internalDimensions,
            dimensions,
            metrics
        )
    }

    /**
     * Mark the given user profile as selected.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun userProfileSelected(profileId: String, profileType: String? = null, dimensions: Map<String, String>? = null, metrics: Map<String, Double> = hashMapOf()) {
        if (!checkState("select user profile")) {
            return
        }

        if (profileId.isNullOrBlank()) {
            Log.analytics.warn("Cannot select user profile since profileId is unset.")
            return
        }

        userProfileSelectedEvent(profileId, profileType, dimensions, metrics)

        // The current user ID is kept; with no user an empty string is stored, so the next
        // getUserId() also treats it as anonymous.
        setAuthenticatedUserOptions(getUserId() ?: "", profileId)
        newSession()
    }

    /**
     * Send an attribution event.
     * @param utmSource String The UTM source.
     * @param utmMedium String? The UTM medium.
     * @param utmCampaign String? The UTM campaign.
     */
    fun trackAttribution(
        utmSource: String,
        utmMedium: String?,
        utmCampaign: String?
    ) = trackAttribution(utmSource, utmMedium, utmCampaign, null, null, null, mapOf())

    /**
     * Send a click event.
     * @param controlName String The control name (i.e. the part of the UI that was clicked).
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackClick(
        controlName: String,
        dimensions: Map<String, String>?,
        metrics: Map<String, Double>,
    ) = trackClick(controlName, dimensions, metrics, false)

    /**
     * Send a custom event.
     * @param eventName String The name of the custom event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackEvent(
        eventName: String,
        dimensions: Map<String, String>?,
        metrics: Map<String, Double>
    ) = trackEvent(eventName, dimensions, metrics, false)

    /**
     * Send a content play event.
     * @param contentID String The content ID.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackPlay(
        contentID: String,
        dimensions: Map<String, String>?,
        metrics: Map<String, Double>
    ) = trackPlay(contentID, dimensions, metrics, VIDEOADAPTER_DEFAULT_IDENTIFIER)

    /**
     * Send a content player interaction event.
     * @param eventName String The name of the player interaction event.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     * @param metrics Map<String, Double> The set of metrics.
     */
    fun trackPlayerInteraction(
        eventName: String,
        dimensions: Map<String, String>?,
        metrics: Map<String, Double>
    ) = trackPlayerInteraction(eventName, dimensions, metrics, VIDEOADAPTER_DEFAULT_IDENTIFIER)

    /**
     * Send a search click event.
     * @param section String The name of the section where the content is in.
     * @param sectionOrder Int The order of the section where the content is in.
     * @param column Int The column position of the content.
     * @param row Int The row position of the content.
     * @param contentID String The content ID.
     * @param searchQuery String? The search query string.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackSearchClick(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        searchQuery: String?,
        dimensions: Map<String, String>?
    ) {
        this.trackSearchClick(
            section,
            sectionOrder,
            column,
            row,
            contentID,
            searchQuery,
            dimensions,
            mapOf()
        )
    }

    /**
     * Send a search result event.
     * @param resultCount Int The search results count.
     * @param searchQuery String? The search query string.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackSearchResult(
        resultCount: Int,
        searchQuery: String?,
        dimensions: Map<String, String>?
    ) {
        this.trackSearchResult(
            resultCount,
            searchQuery,
            dimensions,
            mapOf()
        )
    }

    /**
     * Send a user profile created event.
     * @param profileId String The user profile ID.
     * @param profileType String The user profile type.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun userProfileCreated(
        profileId: String,
        profileType: String?,
        dimensions: Map<String, String>?
    ) = userProfileCreated(profileId, profileType, dimensions, hashMapOf())

    /**
     * Mark the given user profile as selected.
     * @param profileId String The user profile ID.
     * @param profileType String? The user profile type.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun userProfileSelected(
        profileId: String,
        profileType: String?,
        dimensions: Map<String, String>?
    ) = userProfileSelected(profileId, profileType, dimensions, hashMapOf())

    /**
     * Send an attribution event.
     * @param utmSource String The UTM source.
     * @param utmMedium String? The UTM medium.
     * @param utmCampaign String? The UTM campaign.
     * @param utmTerm String? The UTM term.
     * @param utmContent String? The UTM content.
     */
    fun trackAttribution(
        utmSource: String,
        utmMedium: String?,
        utmCampaign: String?,
        utmTerm: String?,
        utmContent: String?
    ) = trackAttribution(utmSource, utmMedium, utmCampaign, utmTerm, utmContent, null, mapOf())

    /**
     * Send an attribution event.
     * @param utmSource String The UTM source.
     * @param utmMedium String? The UTM medium.
     * @param utmCampaign String? The UTM campaign.
     * @param utmTerm String? The UTM term.
     * @param utmContent String? The UTM content.
     * @param dimensions Map<String, String>? Set of custom dimensions.
     */
    fun trackAttribution(
        utmSource: String,
        utmMedium: String?,
        utmCampaign: String?,
        utmTerm: String?,
        utmContent: String?,
        dimensions: Map<String, String>?
    ) =
        trackAttribution(
            utmSource,
            utmMedium,
            utmCampaign,
            utmTerm,
            utmContent,
            dimensions,
            mapOf()
        )

    /**
     * Send an attribution event.
     * @param utmSource String The UTM source.
     * @param utmMedium String? The UTM medium.
     * @param utmCampaign String? The UTM campaign.
     * @param utmTerm String? The UTM term.
     */
    fun trackAttribution(
        utmSource: String,
        utmMedium: String?,
        utmCampaign: String?,
        utmTerm: String?
    ) = trackAttribution(utmSource, utmMedium, utmCampaign, utmTerm, null, null, mapOf())

    /**
     * Holds a player event until its adapter has started.
     */
    class PendingVideoEvent(
        val eventName: String,
        val contentId: String?,
        val dimensions: Map<String, String>?,
        val metrics: Map<String, Double>
    )

    enum class EventTypes(val value: String) {
        // The value is the text sent as the "eventType" dimension; the constant names are not
        // sent.
        userProfile("User Profile"),
        user("User"),
        navigation("Navigation"),
        attribution("Attribution"),
        section("Section"),
        contentPlayback("Content Playback"),
        search("Search"),
        externalApplication("External Application"),
        engagement("Engagement"),
        interaction("Interaction"),
        custom("Custom Event")
    }
}
