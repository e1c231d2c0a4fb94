/*
 * Holds a content-area repository and a message logger; no behaviour of its own.
 */
package livecontent

import app.logging4.MessageLogger as FirebaseCrashlyticsProvider
import com.brimetec.data.content.ContentAreaTvRepositoryImpl as ContentAreaTvRepository

class ContentAreaErrorTracker(
    val repository: ContentAreaTvRepository,
    val firebaseCrashlyticsProvider: FirebaseCrashlyticsProvider
)
