package app.keepalive

import app.model2.ManifestReadyEvent
import app.model2.ManifestUpdateEvent
import timber.log.Timber
import app.tv.support.AppHelpers
import player.controller.PlaybackController
import tv.oneplusone.player.keepalive.KeepAlivePlugin

/**
 * Dispatches on kind: 0 expects an HLS ManifestUpdateEvent, any other value a DASH
 * ManifestReadyEvent; a mismatched event type fails with ClassCastException.
 */
class ManifestLoadedListener(
    private val keepAlive: KeepAlivePlugin,
    private val session: PlaybackController,
        private val kind: Int,
) : Function1<Any, Any?> {
    override operator fun invoke(value: Any): Any?{
        return when (kind) {
            0 -> {
                onHlsManifestLoaded(value as ManifestUpdateEvent)
            }
            else -> {
                onDashManifestLoaded(value as ManifestReadyEvent)
            }
        }
    }

    /**
     * Starts the keepalive with the base URI of the loaded HLS manifest.
     */
    private fun onHlsManifestLoaded(event: ManifestUpdateEvent) {
        val manifest = event.manifest
        Timber.d("onHlsManifestLoaded: $manifest")
        val baseUri = manifest.mediaPlaylist.baseUri
        keepAlive.startAliveKeeper(session, baseUri)
    }

    /**
     * Starts the keepalive with the last base URL of the last representation in the last period,
     * or with an empty URL if it can't be read.
     */
    private fun onDashManifestLoaded(event: ManifestReadyEvent) {
        val manifest = event.manifest
        Timber.d("onDashManifestLoaded: $manifest")

        // Any failure reading the manifest chain, such as an empty period, adaptation set,
        // representation or base URL list, is logged and turns into an empty URL, so the keepalive
        // is still started.
        val manifestUrl = runCatching {
            // Index size - 1 picks the last period; with zero periods this is -1 and is caught by
            // runCatching.
            val lastPeriod = manifest.getPeriod(manifest.periodCount - 1)
            val lastPeriodAdapter = lastPeriod.adaptationSets.last()
            val representation = lastPeriodAdapter.representations.last()
            val baseUrl = representation.baseUrls.last()
            baseUrl.url
        }.getOrElse {
            Timber.tag(keepAlive.getName()).d("Exception during get last global manifest for dash $it")
            ""
        }
        keepAlive.startAliveKeeper(session, manifestUrl)
    }

}
