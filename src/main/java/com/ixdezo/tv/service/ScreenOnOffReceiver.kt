package com.ixdezo.tv.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.subscription4.UploadRepository

/**
 * Registered for screen on and off broadcasts, but both branches are empty and the injected
 * repository is never used.
 */
@AndroidEntryPoint
class ScreenOnOffReceiver : BroadcastReceiver() {

    @Inject
    lateinit var platformRelatedUseCase: UploadRepository

    override fun onReceive(context: Context, intent: Intent) {
        // As Hilt's receiver base does before the body: the repository from the application's component.
        if (!::platformRelatedUseCase.isInitialized) platformRelatedUseCase = appComponent(context).uploadRepository.get() as UploadRepository
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            // Nothing is done on screen off
        } else if (intent.action == Intent.ACTION_SCREEN_ON) {
            // Nothing is done on screen on
        }
    }
}
