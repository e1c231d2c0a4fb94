package preferenceitems

import androidx.annotation.StringRes
import app.net.callbacks.RequestHandler
import kotlinx.coroutines.flow.Flow

/**
 * A settings card for one stored preference: its key (the chooser it opens), its title, and the
 * preference its current value is read from, again each time its store [changes].
 */
class SettingsPreferenceItem(
    val key: String,
    @StringRes val title: Int,
    val preference: RequestHandler<*>,
    val changes: Flow<*>
)
