/*
 * Provides a LocalLifecycleOwner composition local that is resolved once, when the companion is
 * initialized. Reflection looks for compose-ui's own getter and uses it if the getter is not
 * marked Deprecated. Otherwise it falls back to a ProvidedValueFactory whose default throws an
 * error when the local is read without a provider.
 */
package jalvivio

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import app.ui.compose4.ProvidedValueFactory
import kotlin.Deprecated as ObsoleteApi

internal abstract class LocalLifecycleOwnerHolder {
    companion object {
        val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = resolveLocalLifecycleOwner()
            ?: ProvidedValueFactory({ error("CompositionLocal LocalLifecycleOwner not present") }) as ProvidableCompositionLocal<LifecycleOwner>

        // Reuses the compose-ui accessor when it exists and is not marked obsolete
        @Suppress("UNCHECKED_CAST")
        private fun resolveLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner>? {
            // runCatching turns a missing class, a missing method or a failed invoke into null,
            // and `as?` does the same for a result of the wrong type. Either way, the fallback is
            // used.
            return runCatching {
                val field = LifecycleOwner::class.java.classLoader!!
                    .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalLifecycleOwner")
                if (field.annotations.any { it is ObsoleteApi }) {
                    null
                } else {
                    field.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
                }
            }.getOrNull()
        }
    }
}
