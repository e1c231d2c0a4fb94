package com.ixdezo.tv

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import org.robolectric.Robolectric

/**
 * App as Android starts it: the platform creates the manifest's content providers (Firebase's init provider,
 * androidx.startup's) before Application.onCreate; Robolectric creates them only on first use, so this does it first.
 */
class HostedApp : App() {
    override fun onCreate() {
        // Robolectric loads its native SQLite on first use; loading it here, before the app's background threads
        // open their databases, keeps them from racing the load.
        SQLiteDatabase.create(null).close()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }
}
