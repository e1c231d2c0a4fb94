/*
 * Records the last root-state restore and persists it under a fixed key as a CrashHelperFlags
 * object. The record names the fragment class, a time and the destination deque joined by commas.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper

import androidx.fragment.app.Fragment
import java.util.Deque

internal class RestoreRootStateCrashLogger(
    private val logCache: CrashLogCache,
    private val timeSupplier: () -> String,
) {
    /**
     * Read from the stored JSON once per instance; a missing or unparsable entry yields a fresh
     * CrashHelperFlags.
     */
    private val crashLog: CrashHelperFlags =
        try {
            val jsonLog = logCache.preferences.getString("restore_root_state_crash", null)
            logCache.serializer.fromJson(jsonLog, CrashHelperFlags::class.java) ?: CrashHelperFlags()
        } catch (e: Exception) {
            CrashHelperFlags()
        }

    fun logRestoreRootState(fragment: Fragment, destinationQue: Deque<*>) {
        crashLog.setReplaceChildFragmentCalled(
            "fragment: ${fragment.javaClass.simpleName}, time: ${timeSupplier()}, " +
                "destinationQue: ${destinationQue.joinToString(separator = ",")}")
        logCache.save(crashLog, "restore_root_state_crash")
    }
}
