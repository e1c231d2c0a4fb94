/*
 * Turns a deep-link URI string into a DeepLinkAction and publishes it through the shared
 * StateEmitter. validateDeeplink sets the emitter's isActive flag first. checkDeepLink then
 * normalizes the URI, splits the path from the query parameters and picks a DeepLinkType by path
 * prefix. It builds the action, which for a content group needs a network lookup through the
 * AssetCache, emits it with its parameters and resets isActive whatever the outcome. completeFlow
 * clears the emitted action once a consumer has handled it, and a Source parameter with one fixed
 * name triggers an analytics event.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks

import analytics2.AnalyticsLogger
import app.cache.asset.AssetCache
import app.deeplink.DeepLinkValidator
import app.deeplink.StateEmitter
import app.deeplink.model.DeepLink
import app.deeplink.model.DeepLinkActionWithParams
import app.deeplink.model.DeepLinkParameter
import app.deeplink.model.Source
import app.deeplink.model.Unknown as UnknownParam
import timber.log.Timber
import app.vast.model.AnalyticsEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkType
import com.ixdezo.android.domain.exception.RemoteServerError
import kotlinx.coroutines.rx2.await

class DeepLinkHandleUseCase(
    private val repository: AssetCache,
    val deepLinkState: StateEmitter,
    private val deepLinkValidator: DeepLinkValidator,
    private val analytics: AnalyticsLogger
) {

    /**
     * Marks the link as pending (deepLinkState active) when it is a valid deep link, synchronously
     * and before the suspending checkDeepLink starts; checkDeepLink clears the mark when it is
     * done.
     */
    fun validateDeeplink(uri: String) {
        val validUri = uri.replace("://", ":/").replace(":/", "://")
        deepLinkState.isActive = DeepLinkValidator.isValidDeepLink(validUri)
    }

    suspend fun checkDeepLink(uri: String) {
        // Normalizes the scheme separator to "://"
        val validUri = uri.replace("://", ":/").replace(":/", "://")
        // An invalid link ends here with the pending mark cleared and nothing emitted.
        if (!DeepLinkValidator.isValidDeepLink(validUri)) {
            deepLinkState.isActive = false
            return
        }
        // Strips either of two fixed scheme prefixes, so a recognised path begins with "://".
        val cleanUri = validUri.removePrefix("com.kyivstar.tv.tvapp")
            .removePrefix("com.kyivstar.tv.androidtv")
        val uriSplitByParams = cleanUri.split("?")
        val path: String
        val params: List<DeepLinkParameter>
        // One element means the URI has no '?' and so no parameters; two elements mean exactly one
        // '?'.
        when (uriSplitByParams.size) {
            0 -> {
                path = cleanUri
                params = emptyList()
            }

            1 -> {
                path = uriSplitByParams[0]
                params = emptyList()
            }

            2 -> {
                path = uriSplitByParams[0]
                params = uriSplitByParams[1].split("&").mapNotNull {
                    val pair = it.split("=")
                    // Malformed pairs such as "flag" or "a=b=c" are dropped; a "source" key
                    // becomes Source, and any other key is kept as UnknownParam.
                    if (pair.size != 2) return@mapNotNull null
                    if (pair[0] == "source") Source(pair[1]);
                    else UnknownParam(pair[0], pair[1])
                }
            }

            else -> {
                // This throw happens before the try/finally, so the mark has to be cleared here by
                // hand.
                deepLinkState.isActive = false
                throw IllegalArgumentException("Can't be more then one '?' in deeplink")
            }
        }
        // Branches are checked top to bottom by prefix, so "://movies/1" still matches "://movie",
        // and the bare "://" branch only catches paths that no earlier branch took; a null type,
        // as for packages, ends up as EmptyAction.
        val (contentId, deepLinkLinkType) = when {
            path.startsWith("://packages") -> Pair("packages", null)
            path.startsWith("://app") -> Pair(DeepLink.EMPTY.contentId, DeepLink.EMPTY.contentType)
            path.startsWith("://group") -> Pair("group", DeepLinkType.CONTENT_GROUP)
            path.startsWith("://movie") -> Pair("movie", DeepLinkType.MOVIE)
            path.startsWith("://series") -> Pair("series", DeepLinkType.SERIES)
            path.startsWith("://live") -> Pair("live", DeepLinkType.LIVE_CHANEL)
            path.startsWith("://sport_event") -> Pair("sport_event", DeepLinkType.SPORT_EVENT)
            path.startsWith("://START_PAGE_LIVE") -> Pair("START_PAGE_LIVE", DeepLinkType.START_PAGE_LIVE)
            path.startsWith("://") -> Pair("", DeepLinkType.CONTENT_AREA)
            else -> {
                Timber.tag("DeepLink")
                Timber.d("Unknown deeplink uri - $cleanUri")
                Pair(DeepLink.EMPTY.contentId, DeepLink.EMPTY.contentType)
            }
        }
        // Removes "://" plus the chosen id and passes the rest to the action: "://movie/42" gives
        // "/42", while a content-area path "://home" gives "home".
        val contentType = path.replace("://${contentId}", "")
        val deepLink = DeepLink(contentType, deepLinkLinkType, params)
        try {
            try {
                val deepLinkAction =
                    deepLinkLinkType?.let {
                        when (it) {
                            DeepLinkType.LIVE_CHANEL -> DeepLinkAction.LiveChanelAction(contentType)
                            DeepLinkType.CONTENT_AREA -> DeepLinkAction.ContentAreaAction(contentType)
                            // Suspends on a network request; an empty group throws
                            // IllegalStateException, which is not absorbed below and leaves
                            // checkDeepLink after the finally block.
                            DeepLinkType.CONTENT_GROUP -> mapContentGroup(contentType)
                            DeepLinkType.SPORT_EVENT -> DeepLinkAction.SportEventAction(contentType)
                            DeepLinkType.START_PAGE_LIVE -> DeepLinkAction.StartPageLiveAction
                            else -> DeepLinkAction.MovieAndTVShowAction(contentType)
                        }
                    } ?: DeepLinkAction.EmptyAction
                val actionWithParams = DeepLinkActionWithParams(
                    action = deepLinkAction,
                    params = params
                )
                deepLinkState.emitState(actionWithParams)
                trackDeepLinkOpen(actionWithParams, validUri)
            } catch (error: Throwable) {
                // Only RemoteServerError is absorbed, by emitting EmptyAction so that observers
                // still receive a state; every other error is rethrown.
                when (error) {
                    is RemoteServerError -> deepLinkState.emitState(
                        DeepLinkActionWithParams(
                            action = DeepLinkAction.EmptyAction,
                            params = emptyList()
                        )
                    )

                    else -> throw error
                }
            }
        } finally {
            // Runs on every path through the try and ends the pending state set by
            // validateDeeplink.
            deepLinkState.isActive = false
        }
    }

    /** Clears the handled action, unless a newer deep link has replaced it meanwhile. */
    fun completeFlow(action: DeepLinkActionWithParams) {
        deepLinkState.stateFlow.compareAndSet(action, null)
    }

    /**
     * Only the first Source parameter counts, and the event fires only when its name equals one
     * fixed value.
     */
    private fun trackDeepLinkOpen(actionWithParams: DeepLinkActionWithParams, deepLink: String) {
        actionWithParams.params.filterIsInstance<Source>()
            .firstOrNull()?.sourceName?.let {
                if (it == "KiviMedia")
                    analytics.sendEvent(AnalyticsEvent.deepLinkOpen(deepLink))
            }
    }

    private suspend fun mapContentGroup(groupId: String): DeepLinkAction {
        // Awaits the Rx request; the group's name from the response becomes part of the action.
        val group = repository.contentApi.requestContentGroup(groupId, 0, 1).await()
            .takeIf { it.assets.isNotEmpty() } ?: throw IllegalStateException()
        return DeepLinkAction.ContentGroupAction(groupId, group.name)
    }
}
