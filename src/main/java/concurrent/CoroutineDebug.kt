/*
 * On first access of the object, creates an Exception, copies its innermost frame into a synthetic
 * StackTraceElement under a "_COROUTINE." class name, and resolves two class names, each with a
 * literal fallback. The file-level suppression is what lets it refer to the internal
 * BaseContinuationImpl class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package concurrent

import app.util.SharedHelpers
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object CoroutineDebug {
    const val zero = 0

    init {
        // Artificial stack frame pointing at the call site, tagged with the "_COROUTINE" prefix
        Exception().run {
            val sourceClassName =
                SharedHelpers::class.java.simpleName
            // Index zero is the innermost frame, where the Exception was constructed inside this
            // init block.
            val elementWrapper = stackTrace[zero].run {
                StackTraceElement("_COROUTINE.$sourceClassName", "_", fileName, lineNumber)
            }

            val stackTraceRecoveryClassNameFallback = "kotlinx.coroutines.internal.StackTraceRecoveryKt"

            // The fallback string is used only if the reflective lookup throws.
            val baseContinuationImplClassName =
                runCatching { BaseContinuationImpl::class.java.canonicalName }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
            val stackTraceRecoveryClassName =
                runCatching { CoroutineDebug::class.java.canonicalName }.getOrElse { stackTraceRecoveryClassNameFallback }
        }
    }
}
