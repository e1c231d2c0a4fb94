/*
 * Gives access to the private preferences file named superpower, either by returning it directly
 * or by opening it before notifying a readiness listener.
 */
package com.brimetec.data.provider.superpower

import android.content.Context
import android.content.SharedPreferences
import callbacks.SharedPreferenceReadyListener

class SuperpowerSharedPreferencesProvider(private val context: Context) {
    private val PREFERENCES_NAME = "superpower"

    fun getSharedPreference(): SharedPreferences? {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun provideSharedPreference(
        sharedPreferenceReadyListener: SharedPreferenceReadyListener
    ) {
        // The fetched instance is discarded, so this call only ensures the file is opened before
        // the listener runs.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)!!
        sharedPreferenceReadyListener.onSharedPreferenceReady()
    }

}
