package com.ixdezo.tv.ui.profile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import profile.SessionProfileRepository
import profilesettings.ProfileSettingsAction

/**
 * Publishes the current login state to the profile settings screen at once, before the auth updates arrive, and
 * loads the account's profiles into the session's user list, which the screen's items are chosen from.
 */
object ProfileLoader {

    @JvmStatic
    fun load(viewModel: ProfileSettingsViewModel) {
        ProfileSettingsAction(viewModel, 1)(ProfileSettingsAction(viewModel, 0)(null))
        val profiles = viewModel.sessionHelper.dependency as SessionProfileRepository
        viewModel.disposables.add(
            profiles.api.requestChildUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.profileRepository.setUsers(it) }, { viewModel.handleError(it) })
        )
    }
}
