/*
 * Feeds playback metadata into NPAW video analytics for the player held in player. configureNpaw
 * reads the remote config, sets up the NPAW plugin once and then turns the VideoAdapter on or off,
 * while updateSourceMetadata copies titles, ids, live state and custom dimensions into that
 * adapter's options. The two call each other: updateSourceMetadata runs configureNpaw first, and
 * creating an adapter in toggleNpaw runs updateSourceMetadata for the current metadata.
 * AnalyticsInit must hold an instance before construction, and player must be set before an
 * adapter can be built.
 */
package app.analytics4

import com.npaw.NpawPluginProvider
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoOptions
import com.npaw.core.util.extensions.Log
import com.npaw.diagnostics.DiagnosticOptions
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter
import com.ixdezo.config.firebase.model.player.analytic.PrineNixConfig
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import timber.log.Timber
import metadata.SourceMetadataProvider
import playermetadata.AssetInfoRowPreviewCreator
import playermetadata.ContentGroupEventAllPreviewCreator
import playermetadata.ContentGroupVodAllOnboardingPreviewCreator
import playermetadata.ContentGroupVodAllPreviewCreator

class PrineNix(
    private val context: android.content.Context,
    private val metadataProvider: SourceMetadataProvider,
    private val configProvider: RemoteConfigFacade,
) : ContentGroupVodAllPreviewCreator {

    var videoAdapter: VideoAdapter? = null
    var player: u6.x_2? = null
    private var enabled = true

    /**
     * Construction fails with IllegalStateException unless AnalyticsInit.instance was set; the new
     * object then adds itself to metadataProvider's listeners.
     */
    init {
        if (AnalyticsInit.instance == null) {
            throw IllegalStateException("PrineNix is not initialized")
        }
        metadataProvider.listeners.add(this)
    }

    fun updateSourceMetadata(sourceMetadata: ContentGroupVodAllOnboardingPreviewCreator) {
        log("updateSourceMetadata $sourceMetadata")
        // Runs first so the adapter is created or removed per the remote switch; if no adapter
        // exists afterwards, the method returns on the next line. The nested call made from
        // toggleNpaw finds the adapter already set, so it does not build another one.
        configureNpaw()
        val options = videoAdapter?.options ?: return
        options.title = sourceMetadata.title()
        options.contentId = sourceMetadata.contentId()
        options.contentPlaybackType = sourceMetadata.playbackType
        if (sourceMetadata is ContentGroupEventAllPreviewCreator) {
            // Season is written only when positive: 3 gives "3", while 0 or null sets it to null.
            options.contentSeason = sourceMetadata.season?.takeIf { it > 0 }?.toString()
            options.contentEpisodeTitle = sourceMetadata.episodeTitle.takeIf { !it.isNullOrEmpty() }
            options.contentLanguage = sourceMetadata.language.takeIf { !it.isNullOrEmpty() }
        }
        // A null resource leaves the previous contentResource in place, unlike the fields above,
        // which are overwritten.
        sourceMetadata.resource?.let { options.contentResource = it }
        if (sourceMetadata is AssetInfoRowPreviewCreator) {
            options.contentChannel = sourceMetadata.channel()
            options.program = sourceMetadata.program()
            options.isLive = sourceMetadata.isLive()
        } else {
            options.isLive = false
        }
        options.networkConnectionType = metadataProvider.getConnectionType()
        options.contentCustomDimension1 = metadataProvider.userSettings.getUserDefaults().segment.toString()
        val engineConfig = metadataProvider.configRepository.remoteConfig.getTvPlayerEngineConfigByRemote()
        // With no remote engine config the dimension reads "Local"; a remote config whose
        // configVersion is null or blank leaves dimension 2 unchanged.
        val configId = if (engineConfig == null) "Local" else engineConfig.configVersion
        if (!configId.isNullOrBlank()) {
            options.contentCustomDimension2 = configId
        }
        // Each id is taken from the first provider that has one at that position.
        val idProviders = metadataProvider.idProviders
        val ids = if (idProviders.isEmpty()) {
            emptyList<String?>()
        } else {
            val idLists = idProviders.map { it.getIds() }
            // Example: id lists ["g1", null] and ["g2", "tt9"] give ["g1", "tt9", null]; with no
            // providers all three ids below become null.
            List(3) { index -> idLists.firstNotNullOfOrNull { it.getOrNull(index) } }
        }
        options.contentGracenoteId = ids.getOrNull(0)
        options.contentImdbId = ids.getOrNull(1)
        options.contentSaga = ids.getOrNull(2)
    }

    /**
     * Enable or disable NPAW-analytics
     *
     * @param media - label written to the log
     * @param enable - to enable or disable
     */
    fun toggleNpaw(media: String, enable: Boolean) {
        log("toggleNPAWAnalytics: $enable $media")
        if (enable) {
            // Builds an adapter only when none exists and a player is attached; if getInstance
            // yields null, nothing is built.
            if (videoAdapter == null && player != null) {
                NpawPluginProvider.getInstance()?.let { np ->
                    val videoOptions = VideoOptions.Builder().build()
                    videoOptions.title = metadataProvider.currentMetadata?.title()
                    videoOptions.contentId = metadataProvider.currentMetadata?.contentId()
                    videoOptions.networkConnectionType = metadataProvider.getConnectionType()
                    videoOptions.contentCustomDimension1 = metadataProvider.userSettings.getUserDefaults().segment.toString()
                    videoOptions.isParseCdnNode = true
                    videoAdapter = np.videoBuilder()
                        .setPlayerAdapter(Media3ExoPlayerAdapter(context, player!!))
                        .setOptions(videoOptions)
                        .build()
                    log("create VideoAdapter: $videoAdapter")
                    // Fills the new adapter's options right away; this re-enters configureNpaw,
                    // which finds the adapter set and does not rebuild it.
                    metadataProvider.currentMetadata?.let { updateSourceMetadata(it) }
                }
            }
        } else {
            // Disabling destroys the adapter and clears the field so a later enable builds a fresh
            // one.
            videoAdapter?.destroy()
            videoAdapter = null
        }
    }

    fun configureNpaw() {
        val config = configProvider
            .getPrineNixConfigByRemote() ?: PrineNixConfig()
        val npawEnabled = config.analyticsService.npaw.enable
        if (npawEnabled) {
            val requireAuth = config.analyticsService.npaw.requireAuthorized
            // Returns before toggleNpaw, so when auth is required and the active profile is not
            // logged in, an existing adapter stays as it is and no new one is made.
            if (requireAuth && !metadataProvider.profiles.getActive().isLoggedIn()) {
                log("Analytics disabled RemoteToggle require Auth")
                return
            }
            val npawKey = config.analyticsService.npaw.key
            // The plugin is initialized only while no instance exists, using the application held
            // by AnalyticsInit; later calls reuse it and only refresh the options below.
            if (NpawPluginProvider.getInstance() == null) {
                val analyticsInit = AnalyticsInit.instance
                    ?: throw IllegalStateException("PrineNix is not initialized")
                val diagnosticOptions = DiagnosticOptions(false, false, false, 300_000L)
                if (NpawPluginProvider.getInstance() == null) {
                    NpawPluginProvider.initialize(
                        npawKey,
                        analyticsInit.application,
                        null,
                        null,
                        diagnosticOptions,
                        Log.Level.SILENT
                    )
                }
            }
            // Reapplied on every configureNpaw call, so user id and user type follow the active
            // profile and session at that moment.
            NpawPluginProvider.getInstance()?.analyticsOptions?.apply {
                autoDetectBackground = false
                appName = "Sample Streaming App"
                // A null or blank device id leaves the previously set value.
                if (!metadataProvider.getDeviceId().isNullOrBlank()) {
                    deviceId = metadataProvider.getDeviceId()
                }
                appReleaseVersion = "1.30.0"
                userId = metadataProvider.profiles.getActive().getId()
                userType = when (metadataProvider.session.isAnonymous()) {
                    true -> "Anonymous"
                    false -> "Authorized"
                }
            }
        } else {
            log("Analytics disabled by RemoteToggle")
        }
        // Runs after both branches: enabled creates the adapter if missing, disabled destroys it.
        toggleNpaw("", npawEnabled)
    }

    companion object {
        private const val TAG = "PrineNix"
        /**
         * Timber.tag applies to the next log call only, so it is set right before each Timber.d.
         */
        private fun log(msg: String) {
            Timber.tag(TAG)
            Timber.d(msg)
        }
    }
}
