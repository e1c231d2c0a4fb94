/*
 * Chooses the intent opened after the splash screen by filling in targetIntent, which is changed
 * in place and returned. An incoming ACTION_VIEW intent with data passes its action and data
 * straight through; otherwise the saved start page decides.
 */
package com.ixdezo.tv.ui.splashscreen.useCases

import android.content.Intent
import android.net.Uri
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import startpage.StartPageLiveChannels as StartPageLive

class StartPageUseCase(private val startPagePreferences: StartPagePreferences) {

    suspend fun resolve(originalIntent: Intent, targetIntent: Intent): Intent {
        if (originalIntent.action == Intent.ACTION_VIEW && originalIntent.data != null) {
            targetIntent.action = originalIntent.action
            targetIntent.data = originalIntent.data
        } else {
            // Preferences load on the IO dispatcher; when the start page is not the live page,
            // targetIntent comes back untouched.
            withContext(Dispatchers.IO) {
                val startPage = startPagePreferences.load()

                if (startPage is StartPageLive) {
                    targetIntent.data = Uri.parse("com.kyivstar.tv.tvapp://START_PAGE_LIVE")
                    targetIntent.action = Intent.ACTION_VIEW
                }
            }
        }

        return targetIntent
    }
}
