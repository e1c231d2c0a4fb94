package age

import app.net.callbacks.RequestHandler
import app.settings.age.AgeNotVerifiedState
import app.settings.age.AgeUndefinedState
import app.settings.age.AgeVerificationState
import app.settings.age.AgeVerifiedState
import com.brimetec.data.local.ProfileManager
import preferences.PreferenceItem

/**
 * The age-21 settings group: the active profile's verified age as the chooser's variant. The
 * profile keeps the age as the server sends it ("21" verified, "18" not), null while never set.
 */
class AgeSettingsPreferences(private val profileManager: ProfileManager) : RequestHandler<PreferenceItem> {

    override suspend fun handle(): AgeVerificationState =
        when (profileManager.active.verifiedAge) {
            null -> AgeUndefinedState.INSTANCE
            "21" -> AgeVerifiedState.INSTANCE
            else -> AgeNotVerifiedState.INSTANCE
        }

    /**
     * Keeps the chosen variant on the active profile as the age the view model sent for it, as
     * UserAge21AutoConfirmationUseCase does after the server confirmed it.
     */
    override suspend fun handleWith(request: PreferenceItem) {
        profileManager.active.verifiedAge = if (request is AgeVerifiedState) "21" else "18"
    }
}
