/*
 * Decides whether to start text layout on a background executor and, when it may, submits a
 * runnable that is reused across recompositions. executeOnBackground reads the executor through
 * executorLocal and then asks canUseParallelLayout. That check needs API 28 or later, a text
 * length from 8 to 999 and at least four processors, and the processor check runs once before
 * being cached in isMultiCoreCached. A rejected submission is caught and ignored.
 */
package m0

import android.os.Build
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose4.v1_2
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object TextLayoutUtils {

    @JvmField
    var isMultiCoreCached: Boolean? = null

    @JvmField
    val executorLocal: v1_2<Executor?> = v1_2(f6.f_2(17))

    // Runs the text layout on the provided executor when one is available and the text qualifies.
    @JvmStatic
    fun executeOnBackground(
        text: androidx.compose.ui.text.AnnotatedString,
        style: e3.m0_2,
        fontResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
        placeholders: List<Any?>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val executor = composer.j(executorLocal) as Executor?
        if (executor != null && canUseParallelLayout(text.B.length)) {
            composer.Y(-518761746)
            val direction = composer.j(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
            val density = composer.j(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            // For example, changed 0x00 gives 0x30 (48), so the style is compared. 0x20 gives 16,
            // but its 0x30 bits equal 32, which forces invalid. 0x10 gives 32 and skips the style
            // check.
            val styleChanged = changed and 0x70 xor 0x30
            try {
                // The non-short-circuit or runs every comparison each time, even after an earlier
                // one already reports a change.
                val invalid = ((styleChanged > 32 && composer.f(style)) || (changed and 0x30) == 32) or
                        composer.d(direction.ordinal) or
                        composer.h(placeholders) or
                        (((changed and 0xe xor 6) > 4 && composer.f(text)) || (changed and 6) == 4) or
                        composer.f(density) or
                        composer.h(fontResolver)
                var cached = composer.N()
                // The stored task is replaced only when an input changed or nothing is stored yet.
                if (invalid || cached === androidx.compose.runtime.Composer.Empty) {
                    val task = p_2(style, direction, placeholders, text, density, fontResolver)
                    composer.j0(task)
                    cached = task
                }
                executor.execute(cached as Runnable)
            } catch (rejectedExecutionException: RejectedExecutionException) {
            }
            composer.p(false)
            return
        }
        composer.Y(-523310345)
        composer.p(false)
    }

    @JvmStatic
    fun canUseParallelLayout(length: Int): Boolean {
        // A length of 7 or 1000 fails, while 8 through 999 passes.
        if (Build.VERSION.SDK_INT >= 28 && length >= 8 && length < 1000) {
            if (isMultiCoreCached == null) {
                isMultiCoreCached = Runtime.getRuntime().availableProcessors() >= 4
            }
            if (isMultiCoreCached!!) {
                return true
            }
        }
        return false
    }
}
