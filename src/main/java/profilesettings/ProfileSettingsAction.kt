package profilesettings

import com.ixdezo.tv.ui.profile.ProfileSettingsViewModel
import fragments.SwitchProfileStatus

/**
 * The steps of the profile settings' auth subscription ([ProfileSettingsViewModel.scheduleAuthCheck]):
 * [kind] 0 turns each auth event into the screen's login status (logged in, and whether the
 * signed-in user came in through a one-time code), 1 publishes that status to the screen, 2 hands
 * a failure to the view model's error handling.
 */
class ProfileSettingsAction(private val model: ProfileSettingsViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> SwitchProfileStatus(
            model.authInMemoryStorage.isAuth(),
            model.profileRepository.user?.isOtpAuth == true
        )
        1 -> model.stateLiveData.setValue(value as SwitchProfileStatus)
        else -> model.handleError(value as Throwable)
    }
}
