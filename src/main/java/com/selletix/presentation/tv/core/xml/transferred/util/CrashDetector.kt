/*
 * Throwable type carrying a fixed message about the app process restarting.
 */
package com.selletix.presentation.tv.core.xml.transferred.util

class CrashDetector {
    class KillProcessException : Throwable("Process of App was killed and restarted")
}
