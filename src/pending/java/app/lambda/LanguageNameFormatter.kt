/*
 * Gathers static helpers in a companion object. Some read and write view alpha and visibility
 * flags, falling back when a platform member is missing. Two Compose functions follow the
 * restart-group and dirty-bit protocol. Task helpers wait for a task while blocking, build tasks
 * that are already finished, and combine tasks. The rest parse numbers, convert them and map
 * enums. The alpha and reflection fallbacks share mutable companion fields, so a failure seen once
 * by any caller changes every later call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.lambda

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.InputEvent
import android.view.View
import androidx.compose.runtime.internal.a_2
import app.compose.rememberComposableLambda
import app.ui.compose4.ButtonTintHelper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope as RecomposeScope
import app.ui.compose4.RecomposeUtil
import app.ui.compose4.SnapshotStateFactory
import app.events.EventBus
import com.google.android.gms.common.internal.Preconditions
import app.measurement.TaskRunnable
import app.media2.MediaApiCompat
import app.ui.progress.ProgressLambda
import app.ui.theme2.ProgressIndicators
import callbacks.LatchCallback
import checks.Checks
import androidx.core.os.UserManagerCompat
import com.selletix.presentation.tv.packages.api.model.field.PromoOrderTypeUi
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import compose.layout.ModifierSizes
import continuations.AllSucceedContinuation
import androidx.compose.ui.graphics.Color as ColorValue
import graphics.GradientBrush
import app.theme.IconSizes
import androidx.compose.ui.unit.Density
import metrics.DpValue
import pointer.FilterRowPreviewCreator
import pointer.PointerInputHolder
import kotlin.reflect.KProperty as PropertyRef
import surface.ColorLocals
import surface.DrawGradientBlock
import surface.GradientSurfaceContent
import surface.SpacingLocals
import tasks.CompletionCounter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import theme.ColorTokens
import androidx.compose.ui.Modifier as UiState
import ui.zindex.UiStateDefaults
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.reflect.Field
import java.math.BigDecimal
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class LanguageNameFormatter {

    /**
     * Tries the transition alpha through MediaApiCompat; the first NoSuchMethodError clears the
     * shared alphaSupported flag, so from then on every caller reads view.alpha directly without
     * retrying.
     */
    open fun getViewAlpha(view: View): Float {
        if (alphaSupported) {
            try {
                return MediaApiCompat.getViewTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        return view.alpha
    }

    /**
     * Uses the same fallback as getViewAlpha and shares its flag, so a missing method found by
     * either call turns off the transition path for both.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (alphaSupported) {
            try {
                MediaApiCompat.setViewTransitionAlpha(view, alpha);
                return;
            } catch (e: NoSuchMethodError) {
                alphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * Writes into the view's private mViewFlags through reflection; flags carries the new bits and
     * value is the target view.
     */
    open fun setViewFlags(flags: Int, value: View) {
        // The lookup runs only once: viewFlagsFieldLoaded is set even when the field is missing,
        // so later calls skip reflection and, with a null field, do nothing.
        if (!viewFlagsFieldLoaded) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldLoaded = true
        }

        if (viewFlagsField != null) {
            // An IllegalAccessException leaves the view unchanged.
            try {
                // Example: a stored 0x100C with flags 4 becomes 0x1000 or 4 = 0x1004, so only the
                // masked bits change.
                val int = viewFlagsField!!.getInt(value)
                // Replaces the visibility bits (mask 0xC) with the given flags
                viewFlagsField!!.setInt(value, flags or (int and 12.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }
    companion object {
        @JvmField
        var cachedFactory: ImageVector? = null
        /**
         * Shared by every caller; it starts true and is only ever set to false.
         */
        @JvmField
        var alphaSupported = true
        const val MODE_DEFAULT: Int = 0
        const val MODE_LEGACY: Int = 0
        const val MODE_FIXED: Int = 0
        const val MODE_AUTO: Int = 0
        const val MODE_MANUAL: Int = 0
        /**
         * Stays null when the reflective lookup failed; viewFlagsFieldLoaded records that the
         * lookup has already run.
         */
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFieldLoaded = false

        /**
         * Density and font scale are both 1, so dp and sp convert to pixels one to one.
         */
        @JvmStatic
        fun unitDensity(): Density {
            return Density(1f, 1f)
        }

        /**
         * Records which arguments changed and skips when none did. Otherwise it provides a color
         * and a larger spacing to GradientSurfaceContent, then registers DrawGradientBlock so the
         * scope can run again with the same arguments.
         */
        @JvmStatic
        fun drawGradientSurface(
            modifier: Function0<Any?>,
            base: UiState,
            enabled: Boolean,
            topColor: GradientBrush,
            bottomColor: Long,
            progressWidth: Long,
            progressHeight: Float,
            trackShape: EventBus,
            eventbus: a_2,
            changed: Composer,
            changed1: Int
        ) {
            changed.startRestartGroup(2141308794)
            // Bit flags recording which parameters changed since the last composition
            var dirty: Int = changed1
            // Each argument owns a three-bit slot: 4 means changed and 2 unchanged, then 32/16,
            // 256/128 and so on; a slot the caller already filled in changed1 is trusted and not
            // compared again.
            if ((changed1 and 6) == 0) {
                dirty =
                    dirty or (if (changed.changed(modifier)) 4 else 2)
            }

            if ((changed1 and 48) == 0) {
                dirty = dirty or (if (changed.changed(base)) 32 else 16)
            }

            if ((changed1 and 384) == 0) {
                dirty =
                    dirty or (if (changed.changed(enabled)) 256 else 128)
            }

            if ((changed1 and 3072) == 0) {
                dirty =
                    dirty or (if (changed.changed(topColor)) 2048 else 1024)
            }

            if ((changed1 and 24576) == 0) {
                dirty = dirty or if (changed.changed(bottomColor)) 16384 else 8192
            }

            if ((196608 and changed1) == 0) {
                dirty =
                    dirty or if (changed.changed(progressWidth)) 131072 else 65536
            }

            // This slot compares a constant null rather than a parameter, so progressHeight moves
            // up to the 8388608/4194304 slot.
            if ((1572864 and changed1) == 0) {
                dirty = dirty or (if (changed.changed(null)) 1048576 else 524288)
            }

            if ((12582912 and changed1) == 0) {
                dirty =
                    dirty or if (changed.changed(progressHeight)) 8388608 else 4194304
            }

            if ((100663296 and changed1) == 0) {
                dirty =
                    dirty or (if (changed.changed(trackShape)) 67108864 else 33554432)
            }

            if ((805306368 and changed1) == 0) {
                dirty =
                    dirty or (if (changed.changed(eventbus)) 536870912 else 268435456)
            }

            // 306783378 is the sum of every slot's unchanged bit (2 + 16 + … + 268435456); masking
            // with 306783379 adds bit 0, so the body may be skipped only when every slot reads
            // unchanged and bit 0 is clear.
            if (!changed.shouldExecute(
                    (306783379 and dirty != 306783378),
                    dirty and 1
                )
            ) {
                changed.skipToGroupEnd()
            } else {
                changed.startDefaults()
                // When bit 0 of changed1 is set and the defaults are still valid, the defaults
                // group is skipped.
                if ((changed1 and 1) != 0 && !changed.defaultsInvalid) {
                    changed.skipToGroupEnd()
                }

                changed.endDefaults()
                val spacingLocal: SnapshotStateFactory =
                    SpacingLocals.spacing
                // Adds progressHeight to the current spacing local; for example 8 plus 4 gives 12.
                // The sum is both provided downstream and passed to the content.
                val spacing: Float = (changed.consume(spacingLocal) as DpValue).value +
                        progressHeight
                // The Long named progressWidth is provided as the color local, not used as a
                // width.
                RecomposeUtil.provideValues(
                    *arrayOf<ButtonTintHelper>(
                        ColorLocals.color
                            .provides(ColorValue(progressWidth)), spacingLocal
                            .provides(DpValue(spacing))
                    ), rememberComposableLambda(
                        -1766606150,
                        GradientSurfaceContent(
                            base,
                            topColor,
                            bottomColor,
                            spacing,
                            progressHeight,
                            trackShape,
                            enabled,
                            modifier,
                            eventbus
                        ),
                        changed
                    ), changed, 56
                )
            }

            // A null scope leaves nothing to register; otherwise the block calls this function
            // again with the original changed1.
            val scope: RecomposeScope? = changed.endRestartGroup()
            if (scope != null) {
                scope.block = DrawGradientBlock(
                    modifier,
                    base,
                    enabled,
                    topColor,
                    bottomColor,
                    progressWidth,
                    progressHeight,
                    trackShape,
                    eventbus,
                    changed1
                )
            }
        }

        /**
         * Draws a progress indicator sized by IconSizes.strokeWidth; in the remember mask, bit
         * value 1 means size was not supplied and 2 means strokeWidth was not supplied.
         */
        @JvmStatic
        fun drawTintedIcon(
            size: UiState,
            strokeWidth: Long,
            changed: Composer,
            changed1: Int,
            remember: Int
        ) {
            changed.startRestartGroup(-2137153281)
            // A defaulted size marks slot 0 with 6 and is never compared; otherwise the usual 4/2
            // comparison applies.
            var dirty: Int = if ((remember and 1) != 0) changed1 or 6 else if ((changed1 and 6) == 0) changed1 or (if (changed.changed(
                    size
                )
            ) 4 else 2) else changed1
            // A defaulted strokeWidth records 16 (unchanged) without calling changed.
            if ((changed1 and 48) == 0) dirty = dirty or if ((remember and 2) == 0 && changed.changed(strokeWidth)) 32 else 16

            var size: UiState = size
            var strokeWidth: Long = strokeWidth
            // 19 keeps bit 0, size's unchanged bit and strokeWidth's unchanged bit; 18 means both
            // read unchanged with bit 0 clear, the only case in which the body may be skipped.
            if (!changed.shouldExecute(
                    (dirty and 19 != 18),
                    dirty and 1
                )
            ) {
                changed.skipToGroupEnd()
            } else {
                changed.startDefaults()
                if ((changed1 and 1) != 0 && !changed.defaultsInvalid) {
                    changed.skipToGroupEnd()
                    if ((remember and 2) != 0) {
                        dirty = dirty and 112.inv()
                    }
                } else {
                    if ((remember and 1) != 0) {
                        size = UiStateDefaults.Default
                    }

                    // Substitutes ColorTokens.background and clears strokeWidth's slot bits (112),
                    // so the value passed down carries no change information from the caller.
                    if ((remember and 2) != 0) {
                        strokeWidth = ColorTokens.background
                        dirty = dirty and 112.inv()
                    }
                }

                changed.endDefaults()
                // Only strokeWidth's slot (dirty and 112) is forwarded as the indicator's change
                // flags; the remaining indicator arguments are fixed zeros.
                ProgressIndicators.indicator(
                    ModifierSizes.withSize(size, IconSizes.strokeWidth), strokeWidth, 0f, 0L, 0, 0f, changed,
                    dirty and 112)
            }

            val scope: RecomposeScope? = changed.endRestartGroup()
            if (scope != null) {
                // Receives the values after defaults were applied, together with the original
                // changed1 and remember masks.
                scope.block = ProgressLambda(
                    size,
                    strokeWidth,
                    changed1,
                    remember
                )
            }
        }

        /**
         * Turns a two-letter ASCII language code into that language's name in the default locale,
         * with the first letter capitalised; any other string, such as "eng" or "e1", comes back
         * unchanged, and an empty display name is returned as is.
         */
        @JvmStatic
        fun String.getLanguageDisplayName(): String {
            val regex = Regex("[a-zA-Z]{2}")

            val find = regex.matchEntire(this)
            if (find != null ) {
                val name: String =
                    Locale(this).displayLanguage
                if (name.length > 0) {
                    val builder = StringBuilder()
                    val firstChar = name[0]
                    // If the default locale names "de" as "allemand", the result is "Allemand".
                    // When uppercase expands one character into several, only the first is kept
                    // upper and the rest lowercased, except for the one excluded character; a
                    // single-character result is replaced by the titlecase form.
                    var strFirstLetter: String = firstChar.toString().uppercase(Locale.ROOT)

                    if (strFirstLetter.length > 1) {
                        if (firstChar != 329.toChar()) {
                            strFirstLetter = strFirstLetter[0] + strFirstLetter.substring(1).lowercase(Locale.ROOT)
                        }
                    } else {
                        strFirstLetter = firstChar.titlecaseChar().toString()
                    }
                    builder.append(strFirstLetter)
                    builder.append(name.substring(1))
                    return builder.toString()
                }
                return name
            }
            return this
        }

        @JvmStatic
        fun Task<*>.awaitTask(): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val currentThread = Looper.myLooper()
            if (currentThread != null && currentThread.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(this, "Task must not be null")
            if (isDone()) {
                return getTaskResult()
            }
            // One callback is registered for completion, failure and success on the direct
            // executor, so it runs on whichever thread finishes the task; the wait below ends when
            // it releases its latch.
            val await = LatchCallback(1)
            val exec = TaskExecutors.direct
            onComplete(exec, await)
            onFailure(exec, await)
            onSuccess(exec, await)
            await.latch.await()
            return getTaskResult()
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun Task<*>.awaitTaskTimeout(timeout: Long): Any? {
            val timeUnit = TimeUnit.MILLISECONDS
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val currentThread = Looper.myLooper()
            if (currentThread != null && currentThread.thread.name == "GoogleApiHandler") {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(this, "Task must not be null")
            Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null")
            if (isDone()) {
                return getTaskResult()
            }
            val await = LatchCallback(1)
            val exec = TaskExecutors.direct
            onComplete(exec, await)
            onFailure(exec, await)
            onSuccess(exec, await)
            // A false return from await means the time ran out before the task finished; nothing
            // here cancels the task.
            if (!await.latch.await(timeout, timeUnit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult()
        }

        @JvmStatic
        fun callAsync(executor: Executor?, callable: Callable<*>?): Task {
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val task = Task()
            executor?.execute(TaskRunnable(16, task, callable, false))
            return task
        }

        @JvmStatic
        fun checkNumberLength(str: String) {
            if (str.length > 10000) {
                throw NumberFormatException("Number string too large: " + str.substring(0, 30) + "...")
            }
        }

        @JvmStatic
        fun requireValidSizeStep(size: Int, step: Int) {
            require(size > 0 && step > 0) {
                if (size == step) {
                    "size $size must be greater than zero."
                } else {
                    "Both size $size and step $step must be greater than zero."
                }
            }
        }

        @JvmStatic
        fun failedTask(exception: Exception?): Task {
            val task = Task()
            task.setError(exception)
            return task
        }

        @JvmStatic
        fun completedTask(result: Any?): Task {
            val task = Task()
            task.setResultValue(result)
            return task
        }

        @JvmStatic
        fun whenAllTasks(tasks: List<Task?>?): Task {
            if (tasks != null && !tasks.isEmpty()) {
                for (task in tasks) {
                    if (task == null) {
                        throw NullPointerException("null tasks are not accepted")
                    }
                }

                val task = Task()
                val countDownLatch = CompletionCounter(tasks.size, task)
                // This tasks shadows the list parameter with its iterator.
                val tasks = tasks.iterator()

                while (tasks.hasNext()) {
                    val task1 = tasks.next() as Task
                    val exec = TaskExecutors.direct
                    task1.onComplete(exec, countDownLatch)
                    task1.onFailure(exec, countDownLatch)
                    task1.onSuccess(exec, countDownLatch)
                }

                return task
            } else {
                return completedTask(null)
            }
        }

        @JvmStatic
        fun whenAllArray(vararg tasks: Task?): Task {
             // Empty varargs return completedTask(null) at once, matching whenAllTasks for an
             // empty list.
             return if (tasks.isEmpty()) completedTask(null) else whenAllTasks(Arrays.asList(*tasks))
        }

        @JvmStatic
        fun whenAllSuccessful(vararg tasks: Task?): Task {
            if (tasks.isEmpty()) return completedTask(Collections.EMPTY_LIST)

            val taskList = Arrays.asList(*tasks)
            val successExecutor = TaskExecutors.successExecutor
            return if (taskList != null && !taskList.isEmpty()) {
                whenAllTasks(taskList).continueWith(
                    successExecutor,
                    AllSucceedContinuation(taskList, false)
                )
            } else {
                completedTask(Collections.EMPTY_LIST)
            }
        }

        @JvmStatic
        fun Double.toMantissaBits(): Long {
            Checks.checkArgument("not a normal value", isNormalValue())
            val exponent = Math.getExponent(this)
            // Lower 52 bits hold the significand; normal values get the implicit leading bit
            val bits = toRawBits() and 0xfffffffffffffL
            return if (exponent == -1023) bits shl 1 else bits or (1L shl 52)
        }

        @JvmStatic
        fun Double.isNormalValue(): Boolean {
            return Math.getExponent(this) <= 1023
        }

        @JvmStatic
        fun String.parseBigDecimal(): BigDecimal {
            checkNumberLength(this)
            val bigDecimal1 = BigDecimal(this)
            if (Math.abs(bigDecimal1.scale().toLong()) >= 10000L) {
                throw NumberFormatException("Number has unsupported scale: $this")
            }
            return bigDecimal1
        }

        @JvmStatic
        fun Job.invokeNoArg(p: PropertyRef): Any? {
            return invoke()
        }

        @JvmStatic
        fun PromoOrderTypeUi.toDomainPromoOrderType(): PromoOrderType {
            return when (this) {
                PromoOrderTypeUi.LIGHT_START -> PromoOrderType.LIGHT_START
                PromoOrderTypeUi.SUPER_POWER -> PromoOrderType.SUPER_POWER
                PromoOrderTypeUi.SUPER_POWER_PLUS_BUNDLE -> PromoOrderType.SUPER_POWER_PLUS_BUNDLE
                PromoOrderTypeUi.PLUS -> PromoOrderType.PLUS
                PromoOrderTypeUi.SUPER_POWER_B2B -> PromoOrderType.SUPER_POWER_B2B
                PromoOrderTypeUi.SUPER_POWER_STATE_2 -> PromoOrderType.SUPER_POWER_STATE_2
                PromoOrderTypeUi.NASNAGA -> PromoOrderType.NASNAGA
                PromoOrderTypeUi.KINO_ULTRA -> PromoOrderType.KINO_ULTRA
                PromoOrderTypeUi.NONE -> PromoOrderType.NONE
            }
        }

        @JvmStatic
        fun PromoOrderType.toUiPromoOrderType(): PromoOrderTypeUi {
            return when (this) {
                PromoOrderType.LIGHT_START -> PromoOrderTypeUi.LIGHT_START
                PromoOrderType.SUPER_POWER -> PromoOrderTypeUi.SUPER_POWER
                PromoOrderType.SUPER_POWER_PLUS_BUNDLE -> PromoOrderTypeUi.SUPER_POWER_PLUS_BUNDLE
                PromoOrderType.PLUS -> PromoOrderTypeUi.PLUS
                PromoOrderType.SUPER_POWER_B2B -> PromoOrderTypeUi.SUPER_POWER_B2B
                PromoOrderType.SUPER_POWER_STATE_2 -> PromoOrderTypeUi.SUPER_POWER_STATE_2
                PromoOrderType.NASNAGA -> PromoOrderTypeUi.NASNAGA
                PromoOrderType.KINO_ULTRA -> PromoOrderTypeUi.KINO_ULTRA
                PromoOrderType.NONE -> PromoOrderTypeUi.NONE
            }
        }

        @JvmStatic
        fun isPointerFromSource(source: PointerInputHolder ): Boolean {
            val pointers: List<*> = source.pointers
            val size = pointers.size
            var index = 0

            while (index < size) {
                if ((pointers[index] as FilterRowPreviewCreator).type == 2) {
                    index++
                    continue
                }
                // 8194 is the mouse source, 1048584 the touchpad source
                val event: InputEvent? = source.currentEvent()
                if (event == null || !event.isFromSource(8194)) {
                    val event1: InputEvent? = source.currentEvent()
                    if (event1 == null || !event1.isFromSource(1048584)) {
                        return false
                    }
                }
                break
            }
            return true
        }

        @JvmStatic
        fun Context.isSdkAtLeastN(): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                UserManagerCompat.isUserUnlocked(this)
            } else {
                true
            }
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun Task.getTaskResult() :Any? {
            if(isSucceeded() != false) { return getResult()}
            if(cancelled != false){
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(getError())
        }
    }
}
