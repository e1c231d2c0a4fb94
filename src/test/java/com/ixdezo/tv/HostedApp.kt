package com.ixdezo.tv

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * App as Android starts it: the platform creates the manifest's content providers (Firebase's init provider,
 * androidx.startup's) before Application.onCreate; Robolectric creates them only on first use, so this does it first.
 * The app's restart leaves the test's process running, and so does an exception no thread of the app catches: the
 * crash reporter's handler would end the process (a forked test VM gone without a word); the test's waits throw it.
 */
class HostedApp : App() {
    override fun onCreate() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = crash ?: e }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // A restart (after logout) must not end the test's process: the test follows the new splash itself.
        restart.AppRestarter.endProcess = {}
        super.onCreate()
    }

    companion object {
        /** The first exception that no thread of the app caught, for [AppRun.runUntil] to throw. */
        @Volatile
        var crash: Throwable? = null
    }
}
