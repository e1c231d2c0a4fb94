/*
 * Value object carrying a live restore intent, delivered as a ListenerBase.
 */
package app.live

import app.state3.ListenerBase
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent

data class RestoreLivePlayback(
    val intent: RestoreIntent.LiveRestoreIntent
) : ListenerBase()
