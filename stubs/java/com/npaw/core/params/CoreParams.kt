// Stand-in for the NPAW SDK's CoreParams (SDK not served here): device values the analytics read.
package com.npaw.core.params

import android.content.Context
import android.provider.Settings

class CoreParams(private val context: Context) {
    val deviceId: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
