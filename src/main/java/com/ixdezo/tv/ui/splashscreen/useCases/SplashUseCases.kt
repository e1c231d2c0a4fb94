package com.ixdezo.tv.ui.splashscreen.useCases

import android.content.Intent
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences

/** What the splash screen needs to open the main screen: the saved start page and the intent to start with. */
class SplashUseCases(
    private val startPageUseCase: StartPageUseCase,
    val startPageRepository: StartPagePreferences
) {
    /** The main screen intent, pointed at a deep link or at the live start page when one applies. */
    suspend fun prepareIntent(launchIntent: Intent, targetIntent: Intent): Intent =
        startPageUseCase.resolve(launchIntent, targetIntent)
}
