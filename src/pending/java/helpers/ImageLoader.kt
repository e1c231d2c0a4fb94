package helpers

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.app.Activity
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.content.ContextWrapper
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.content.pm.PackageManager
 import android.content.pm.ProviderInfo
 import android.content.res.ColorStateList
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.os.Build
 import android.os.Looper
 import android.os.SystemClock
 import android.text.Spannable
 import android.text.TextDirectionHeuristic
 import android.text.TextDirectionHeuristics
 import android.text.TextPaint
 import android.text.method.PasswordTransformationMethod
 import android.text.style.AbsoluteSizeSpan
 import android.text.style.ForegroundColorSpan
 import android.text.style.LocaleSpan
 import android.text.style.RelativeSizeSpan
 import android.util.Log
 import android.view.ActionMode
 import android.view.View
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.widget.ProgressBar
 import android.widget.TextView
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.appcompat.widget.AppCompatTextView
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.gestures.Orientation
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
 import com.lordeLio.dto.assets.AssetType
 import android.icu.text.DecimalFormatSymbols
 import com.google.android.gms.internal.measurement.w3_2
 import com.google.android.gms.internal.measurement.x4_2
 import com.google.android.gms.internal.measurement.zzbk
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
 import com.ixdezo.android.domain.exception.MobileNumberTextErrorType
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.datastore.core.DataStore
 import androidx.datastore.core.Serializer
 import androidx.datastore.dataStore
 import kotlin.properties.ReadOnlyProperty
 import kotlinx.coroutines.CoroutineScope
 import kotlinx.coroutines.Dispatchers
 import kotlinx.coroutines.SupervisorJob

 import org.joda.time.DateTimeField as DateField
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.emoji2.text.FontRequestEmojiCompatConfig as FontRequestConfig

 import errors.ErrorTexts
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions as RetryOptions

 import okio.Path as FilePath
 import okio.FileSystem as FileSystemAccess
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*

 import androidx.compose.ui.geometry.RoundRect as RoundedRect

 import androidx.compose.foundation.gestures.FlingBehavior as FlingHandler
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.interaction.InteractionSource

 import interpreter.ScopeContext

 import androidx.compose.ui.text.intl.LocaleList as LocaleItems

 import java.io.FileNotFoundException
 import java.io.IOException
 import java.lang.reflect.InvocationTargetException
 import java.util.Collections
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import kotlin.NoWhenBranchMatchedException
 import kotlin.math.abs
 import kotlin.math.roundToInt
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Arrangement.Horizontal as HorizontalSpacing
 import androidx.compose.foundation.layout.PaddingValues as InsetValues
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Arrangement.Vertical as VerticalSpacing
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.lazy.grid.GridCells as GridColumns
 import androidx.compose.foundation.lazy.grid.LazyGridScope
 import androidx.compose.foundation.lazy.grid.LazyGridState
 import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
 import androidx.compose.foundation.lazy.grid.rememberLazyGridState
 import androidx.compose.foundation.OverscrollEffect
 import androidx.compose.foundation.rememberOverscrollEffect
 import androidx.compose.foundation.gestures.ScrollableDefaults
 import androidx.compose.runtime.Composable
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.unit.sp
 import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as GridItemInfo
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import org.joda.time.DateTimeFieldType
 import org.joda.time.IllegalFieldValueException

 import pairs.ValuePair
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.core.text.PrecomputedTextCompat.Params as TextParams

 import androidx.core.util.Preconditions as Checks



 import kotlin.ranges.IntRange as ProgressRange

 import reflect.TypedArg
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.room.util.TableInfo as TableSchema
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.sqlite.SQLiteConnection as SqlConnection

 import suppliers.ViewLambda

 import androidx.core.widget.TintableCompoundDrawablesView as CompoundDrawableTintable
 import androidx.core.widget.TextViewCompat
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.exoplayer.trackselection.ExoTrackSelection as TrackSelectionInfo
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import uitext.UiText

 import androidx.compose.ui.unit.Density as ScreenDensity
 import r3.o_2 as TextUnitTypes
 import r3.n_2 as TextUnits
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import viewhost.ViewHost
*/
// Piece: the class loader, thread and flag fields and the constants, called by no line of the tree; waits in src/pending/java.
/*
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null
        @JvmField
        var loaderThread: Thread? = null
        @JvmField
        var cachedFlag: Boolean? = null
        const val DEFAULT_FLAGS: Int = 0x00000000
        const val DEFAULT_MODE: Int = 0x00000000
        const val DEFAULT_STYLE: Int = 0x00000000
*/
// Piece: safeMultiply, safeSubtract, safeToInt, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun safeMultiply(factor: Int, value: Long): Long {
            // A factor of -1 is handled on its own because Long.MIN_VALUE * -1 wraps back to
            // Long.MIN_VALUE, and dividing that by -1 wraps again, so the division check below
            // could not see the overflow.
            if (factor != -1) {
                // A factor of 0 returns early, which also keeps the check below from dividing by
                // zero.
                if (factor != 0) {
                    if (factor != 1) {
                        val wideFactor = factor.toLong()
                        val product = value * wideFactor
                        // Overflow shows up as a product that does not divide back to the original
                        // value. For example, Long.MAX_VALUE * 2 wraps to -2, and -2 / 2 is -1,
                        // not Long.MAX_VALUE.
                        if (product / wideFactor != value) {
                            throw ArithmeticException("Multiplication overflows a long: $value * $factor")
                        }
                        return product
                    }
                    return value
                }
                return 0L
            }
            if (value == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $value * $factor")
            }
            return -value
        }

        @JvmStatic
        fun safeSubtract(minuend: Long, subtrahend: Long): Long {
            val difference = minuend - subtrahend
            // Subtraction overflows only when the operands have opposite signs and the result's
            // sign differs from the minuend's. For example, Long.MIN_VALUE - 1 wraps to
            // Long.MAX_VALUE and is rejected.
            if ((minuend xor difference) < 0L && (minuend xor subtrahend) < 0L) {
                throw ArithmeticException("The calculation caused an overflow: $minuend - $subtrahend")
            }
            return difference
        }

        @JvmStatic
        fun safeToInt(value: Long): Int {
            // Both bounds are inclusive, so Int.MIN_VALUE and Int.MAX_VALUE pass and one past
            // either throws.
            if (-2147483648L > value || value > 2147483647L) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }
*/
// Piece: the span and text view helpers, instantiation failure, payment label, selection callbacks, attachView, progress helpers, date bounds, dynamite class loader, argument checks and invokeStatic, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 marks an unspecified color
            if (color != 16L) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // take the span. The other span setters here use the same flag.
                spannable.setSpan(ForegroundColorSpan(ColorHelpers.x(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setCompoundDrawableTintList(view: TextView, tintList: ColorStateList?) {
            if (Build.VERSION.SDK_INT >= 24) {
                view.compoundDrawableTintList = tintList
                return
            }
            // Below API 24 only views implementing CompoundDrawableTintable take a tint; others
            // are left unchanged.
            if (view is CompoundDrawableTintable) {
                view.setSupportCompoundDrawablesTintList(tintList)
            }
        }

        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            Checks.checkArgumentNonnegative(height)
            if (Build.VERSION.SDK_INT >= 28) {
                view.setFirstBaselineToTopHeight(height)
                return
            }
            // top or ascent is negative (above the baseline), so height + top is the padding that
            // puts the first baseline height px below the view's top. For example, height 20 with
            // top -15 gives 5. When height does not exceed the font's own extent, the padding is
            // left unchanged.
            val fontMetrics = view.paint.fontMetricsInt
            val top = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
            if (height > abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        // Absolute units become an AbsoluteSizeSpan in pixels (false means not dip), and relative
        // units become a RelativeSizeSpan. Any other unit type adds no span.
        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: ScreenDensity, start: Int, end: Int) {
            val type = TextUnits.b(fontSize)
            if (TextUnitTypes.a(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(with(density) { TextUnits.c(fontSize).sp.toPx() }.roundToInt(), false), start, end, 33)
                return
            }
            if (TextUnitTypes.a(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnits.c(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            Checks.checkArgumentNonnegative(height)
            val fontMetrics = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
            // bottom or descent is positive, so height - bottom is the padding needed; for
            // example, height 10 with descent 4 gives 6. Unlike the top variant, there is no API
            // 28 shortcut.
            if (height > abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        @JvmStatic
        fun setLineHeight(view: TextView, height: Int) {
            Checks.checkArgumentNonnegative(height)
            val fontHeight = view.paint.getFontMetricsInt(null)
            // The difference is added as extra line spacing and may be negative: 24 against a font
            // height of 19 adds 5, and 16 against 19 removes 3.
            if (height != fontHeight) {
                view.setLineSpacing((height - fontHeight).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeList: LocaleItems?, start: Int, end: Int) {
            if (localeList != null) {
                val items = localeList.localeList
                val span: LocaleSpan
                // API 24 and up spans the whole list. Below that, LocaleSpan takes one locale: the
                // list's first, or the current default's first when the list is empty.
                if (Build.VERSION.SDK_INT >= 24) {
                    val locales = items.map { it.platformLocale }.toTypedArray()
                    span = LocaleSpan(android.os.LocaleList(*locales))
                } else {
                    val item = if (items.isEmpty()) LocaleItems.current.first() else localeList.first()
                    span = LocaleSpan(item.platformLocale)
                }
                spannable.setSpan(span, start, end, 33)
            }
        }

        @JvmStatic
        fun throwInstantiationFailure(moduleClass: Class<*>, cause: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", cause)
        }

        // Relies on the declaration order of PaymentSystemUi: 0 is mobile account, 1 is card, and
        // 2 and 3 have no label. Reordering or adding constants changes this mapping or throws.
        @JvmStatic
        fun paymentTypeLabel(paymentSystem: PaymentSystemUi): Int? {
            val ordinal = paymentSystem.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        throw NoWhenBranchMatchedException()
                    }
                    return null
                }
                return R.string.subscription_list_package_payment_type_card
            }
            return R.string.subscription_list_package_payment_type_mobile_account
        }

        @JvmStatic
        fun unwrapCustomSelectionCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback)
        }

        @JvmStatic
        fun attachView(target: ViewHost, view: View) {
            target.viewSupplier = ViewLambda(view, 16)
        }

        // A duration of 0 or less always shows 0, and a positive watched time shows its share.
        // watched == 0 with showStarted passes range.last (100); a negative watched time, or 0
        // without showStarted, shows 0.
        @JvmStatic
        fun setWatchProgress(watched: Int, duration: Int, bar: ProgressBar, showStarted: Boolean) {
            val range = ProgressRange(0, 100)
            if (duration <= 0) {
                bar.progress = 0
                return
            }
            if (watched > 0) {
                applyProgressFraction(watched, duration, bar, range)
                return
            }
            if (showStarted && watched == 0) {
                w3_2.J(bar, range.last, range)
                return
            }
            bar.progress = 0
        }

        // Sets the bar to watched/duration as a whole percent, truncated and clamped to 0..100,
        // with durations below 1 treated as 1. For example, 45 of 60 gives 75, 90 of 60 gives 100,
        // and 1 of 300 gives 0.
        @JvmStatic
        fun applyProgressFraction(watched: Int, duration: Int, bar: ProgressBar, range: ProgressRange) {
            val total = duration.toFloat()
            var fraction = 1.0f
            // An Int divided by a Float, so this is float division, not integer division.
            val ratio = watched / (if (!(1.0f < total)) 1.0f else total)
            if (1.0f > ratio) {
                fraction = ratio
            }
            w3_2.J(bar, (100 * (if (!(0.0f < fraction)) 0.0f else fraction)).toInt(), range)
        }

        // TV shows never take the showStarted path, so an unwatched show stays at 0 whatever
        // showStarted says. Other asset types defer to setWatchProgress.
        @JvmStatic
        fun setAssetProgress(assetType: AssetType, watched: Int, duration: Int, bar: ProgressBar, showStarted: Boolean) {
            if (assetType == AssetType.TvShow) {
                val range = ProgressRange(0, 100)
                if (duration <= 0) {
                    bar.progress = 0
                    return
                }
                if (watched > 0) {
                    applyProgressFraction(watched, duration, bar, range)
                    return
                }
                bar.progress = 0
                return
            }
            setWatchProgress(watched, duration, bar, showStarted)
        }

        @JvmStatic
        fun verifyFieldBounds(field: DateField, value: Int, lowerBound: Int, upperBound: Int) {
            // Both bounds are inclusive.
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.type, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
            }
        }

        @JvmStatic
        fun verifyTypeBounds(type: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(type, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound))
            }
        }

        @JvmStatic
        fun wrapCustomSelectionCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // Wraps only on API 26 and 27, never twice and never a null callback;
            // unwrapCustomSelectionCallback undoes it on 26 and above.
            return TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback)
        }

        // Returns the context class loader of a shared "GmsDynamite" thread, creating the
        // "dynamiteLoader" group and the thread when they are missing. The method is synchronized,
        // so only one caller runs the lookup at a time. A null result is not kept, so the next
        // call repeats the lookup.
        @JvmStatic
        @Synchronized
        fun obtainDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var thread = loaderThread
                var loader: ClassLoader? = null
                run lookup@{
                    if (thread == null) {
                        val mainGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainGroup != null) {
                            // The Void class object acts as a process-wide lock, so any other code
                            // that locks it is held off while groups and threads are enumerated
                            // and created.
                            synchronized(Void::class.java) {
                                try {
                                    val groupCount = mainGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainGroup.enumerate(groups)
                                    var group: ThreadGroup? = null
                                    for (index in 0 until groupCount) {
                                        if ("dynamiteLoader" == groups[index]!!.name) {
                                            group = groups[index]
                                            break
                                        }
                                    }
                                    if (group == null) {
                                        group = ThreadGroup(mainGroup, "dynamiteLoader")
                                    }
                                    val threadCount = group.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    group.enumerate(threads)
                                    thread = null
                                    for (index in 0 until threadCount) {
                                        if ("GmsDynamite" == threads[index]!!.name) {
                                            thread = threads[index]
                                            break
                                        }
                                    }
                                    if (thread == null) {
                                        // The new thread starts with a null context class loader;
                                        // the value read below is whatever has been set on it by
                                        // then.
                                        val started = LoaderThread(group, "GmsDynamite")
                                        thread = started
                                        started.contextClassLoader = null
                                        started.start()
                                    }
                                } catch (e: SecurityException) {
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
                                }
                            }
                        }
                        // A found or created thread is remembered, so later calls skip the
                        // enumeration and only read its class loader again.
                        loaderThread = thread
                        if (thread == null) {
                            return@lookup
                        }
                    }
                    // The class loader is read while holding the thread's own monitor.
                    synchronized(thread!!) {
                        try {
                            loader = loaderThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${e.message}")
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        @JvmStatic
        fun assertArgumentCount(expected: Int, operation: String, arguments: List<*>) {
            if (arguments.size != expected) {
                throw IllegalArgumentException("$operation operation requires $expected parameters found ${arguments.size}")
            }
        }

        @JvmStatic
        fun assertMinArgumentCount(minimum: Int, operation: String, arguments: List<*>) {
            if (arguments.size < minimum) {
                throw IllegalArgumentException("$operation operation requires at least $minimum parameters found ${arguments.size}")
            }
        }

        // Calls a static method declared on target itself, not an inherited one. It is matched by
        // the exact parameter types taken from each TypedArg, so a boxed type does not match a
        // primitive parameter.
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun invokeStatic(target: Class<*>, methodName: String, vararg arguments: TypedArg): Any? {
            val count = arguments.size
            val types = arrayOfNulls<Class<*>>(count)
            val values = arrayOfNulls<Any>(count)
            for (index in arguments.indices) {
                val argument = arguments[index]
                types[index] = argument.type as Class<*>
                values[index] = arguments[index].value
            }
            return target.getDeclaredMethod(methodName, *types).invoke(null, *values)
        }
*/
// Piece: assertMaxArgumentCount, productGrid, isNonNegativeInteger, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun assertMaxArgumentCount(operation: String, maximum: Int, arguments: ArrayList<*>) {
            if (arguments.size > maximum) {
                throw IllegalArgumentException("$operation operation requires at most $maximum parameters found ${arguments.size}")
            }
        }

        // Lazy grid entry point with optional parameters: the state, padding, fling and overscroll
        // default to the remembered grid state, no padding, the default fling and overscroll, and
        // userScrollEnabled to true.
        @Composable
        @JvmStatic
        fun productGrid(columns: GridColumns, modifier: UiModifier, state: LazyGridState = rememberLazyGridState(), contentPadding: InsetValues = InsetValues(0.dp),
                verticalArrangement: VerticalSpacing, horizontalArrangement: HorizontalSpacing, flingBehavior: FlingHandler = ScrollableDefaults.flingBehavior(), userScrollEnabled: Boolean = true,
                overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(), content: LazyGridScope.() -> Unit) {
            LazyVerticalGrid(columns, modifier, state, contentPadding, false, verticalArrangement, horizontalArrangement, flingBehavior,
                userScrollEnabled, overscrollEffect, content)
        }

        // null and NaN give false. 0.0 and whole positive values give true, as does positive
        // infinity, because floor returns it unchanged. 2.5 and -1.0 give false.
        @JvmStatic
        fun isNonNegativeInteger(value: com.google.android.gms.internal.measurement.n_2?): Boolean {
            if (value == null) {
                return false
            }
            val number = value.f()
            return !number.isNaN() && number >= 0.0 && number.equals(Math.floor(number))
        }
*/
// Piece: parseCommand, called by no line of the tree; waits in src/pending/java.
/*
        // Null, empty and unknown ids throw IllegalArgumentException. A non-numeric id throws
        // NumberFormatException from parseInt, which is a subclass, so one catch covers both.
        @JvmStatic
        fun parseCommand(commandId: String?): zzbk {
            var command: zzbk? = null
            if (commandId != null && !commandId.isEmpty()) {
                val parsed = Integer.parseInt(commandId)
                command = zzbk.M0.get(parsed) as zzbk?
            }
            if (command == null) {
                throw IllegalArgumentException("Unsupported commandId $commandId")
            }
            return command
        }
*/
// Piece: strictEquals, called by no line of the tree; waits in src/pending/java.
/*
        // Values of different runtime classes are never equal, and instances of r_2 or l_2 always
        // equal another of the same class. For g_2, NaN is unequal to everything, itself included.
        // q_2 and e_2 compare p() or c(), and any other class compares by identity.
        @JvmStatic
        fun strictEquals(first: com.google.android.gms.internal.measurement.n_2,
                second: com.google.android.gms.internal.measurement.n_2): Boolean {
            if (first.javaClass != second.javaClass) {
                return false
            }
            if (first !is com.google.android.gms.internal.measurement.r_2
                    && first !is com.google.android.gms.internal.measurement.l_2) {
                if (first is com.google.android.gms.internal.measurement.g_2) {
                    if (!first.f().isNaN() && !second.f().isNaN()) {
                        return first.f().equals(second.f())
                    }
                    return false
                }
                if (first is com.google.android.gms.internal.measurement.q_2) {
                    return first.p().equals(second.p())
                }
                if (first is com.google.android.gms.internal.measurement.e_2) {
                    return first.c().equals(second.c())
                }
                return first === second
            }
            return true
        }
*/
// Piece: toInt32, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun Double.toInt32(): Int {
            // NaN, both infinities and both zeros all map to 0.
            if (!isNaN() && !isInfinite() && this != 0.0) {
                // Truncates toward zero, takes the remainder modulo 2^32, and lets the Long-to-Int
                // cast wrap into the signed range. For example, 4294967297.0 gives 1, 2147483648.0
                // gives -2147483648, and -1.9 gives -1.
                return ((if (this > 0.0) 1 else -1) * Math.floor(Math.abs(this)) % 4.294967296E09).toLong().toInt()
            }
            return 0
        }
*/
// Piece: truncateToWhole, roundRectOf, toJavaObject, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun Double.truncateToWhole(): Double {
            if (isNaN()) {
                return 0.0
            }
            if (!isInfinite() && this != 0.0) {
                return (if (this > 0.0) 1 else -1) * Math.floor(Math.abs(this))
            }
            return this
        }

        @JvmStatic
        fun roundRectOf(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundedRect {
            // The high 32 bits of radius hold x as float bits, and the low 32 bits hold y.
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
            // x and y radius packed into one long, shared by all four corners
            val packed = androidx.compose.ui.geometry.CornerRadius(radiusX, radiusY)
            return RoundedRect(left, top, right, bottom, packed, packed, packed, packed)
        }

        // Converts recursively: n_2.c becomes null, n_2.b becomes an empty string, k_2 becomes a
        // HashMap and d_2 becomes an ArrayList. Anything else becomes its f() number, or its p()
        // text when that number is NaN.
        @JvmStatic
        fun toJavaObject(value: com.google.android.gms.internal.measurement.n_2?): Any? {
            if (com.google.android.gms.internal.measurement.n_2.c == value) {
                return null
            }
            if (com.google.android.gms.internal.measurement.n_2.b == value) {
                return ""
            }
            if (value is com.google.android.gms.internal.measurement.k_2) {
                return toJavaMap(value)
            }
            if (value is com.google.android.gms.internal.measurement.d_2) {
                val list = ArrayList<Any>()
                var index = 0
                while (index < value.u()) {
                    if (index >= value.u()) {
                        throw NoSuchElementException("Out of bounds index: $index")
                    }
                    val next = index + 1
                    val element = toJavaObject(value.v(index))
                    // Elements that convert to null are dropped, so later elements move to lower
                    // indexes.
                    if (element != null) {
                        list.add(element)
                    }
                    index = next
                }
                return list
            }
            if (!value!!.f().isNaN()) {
                return value.f()
            }
            return value.p()
        }
*/
// Piece: toJavaMap, createEmojiFontConfig, incrementRuntimeCounter, fallbackOptions, createDataStore, deleteContents, flattenValues, textMetricsParams, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun toJavaMap(value: com.google.android.gms.internal.measurement.k_2): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            val entries = value.A
            // Keys are copied into a list first, so the loop never walks A's live key set. Entries
            // that convert to null are left out.
            for (key in ArrayList<String>(entries.keys)) {
                val converted = toJavaObject(value.i(key))
                if (converted != null) {
                    map[key] = converted
                }
            }
            return map
        }

        // Returns null when no system-installed provider answers the emoji font intent, or when
        // its package cannot be read. Only the first system provider found is used.
        @JvmStatic
        fun createEmojiFontConfig(context: Context): FontRequestConfig? {
            return androidx.emoji2.text.DefaultEmojiCompatConfig.create(context)
        }

        // Adds one to runtime.counter, wrapping through toInt32, and throws once the new value
        // passes 1,000,000. On the throw the stored counter keeps its old value, so 1000000
        // becomes 1000001, fails, and is never written.
        @JvmStatic
        fun incrementRuntimeCounter(telemetry: ScopeContext) {
            val incrementedValue = (telemetry.lookup("runtime.counter").f() + 1.0).toInt32()

            if (incrementedValue > 1000000) {
                throw IllegalStateException("Instructions allowed exceeded")
            }

            telemetry.assign("runtime.counter", com.google.android.gms.internal.measurement.g_2(incrementedValue.toDouble()))
        }

        @JvmStatic
        fun fallbackOptions(selection: TrackSelectionInfo): RetryOptions {
            // Exclusion is checked against a single timestamp, so every track is judged at the
            // same instant.
            val now = SystemClock.elapsedRealtime()
            val length = selection.length()
            var excluded = 0
            for (index in 0 until length) {
                if (selection.isTrackExcluded(index, now)) {
                    excluded++
                }
            }
            return RetryOptions(1, 0, length, excluded)
        }

        @JvmStatic
        fun <T> createDataStore(name: String, serializer: Serializer<T>): ReadOnlyProperty<Context, DataStore<T>> {
            // No migrations. The supervisor job keeps one failing child coroutine from cancelling
            // the others in the scope.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return dataStore(name, serializer, scope = scope)
        }

        // Empties the directory recursively but leaves the directory itself, and a missing
        // directory is a no-op. Children are deleted depth first, and failures do not stop the
        // loop; only the first IOException is rethrown, after every child was tried.
        @JvmStatic
        fun deleteContents(fileSystem: FileSystemAccess, directory: FilePath) {
            val children = try {
                fileSystem.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstError: IOException? = null
            for (child in children) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteContents(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
            if (firstError != null) {
                throw firstError
            }
        }

        // Unions the iterable values of all pairs, so duplicates collapse. If any pair's value is
        // null, the result is null even if earlier pairs were already added.
        @JvmStatic
        fun flattenValues(pairs: Iterable<ValuePair>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (pair in pairs) {
                val values = pair.value() as Iterable<*>? ?: return null
                set.addAll(values)
            }
            return set
        }

        // Before API 28 the params are rebuilt from the view. The paint is copied, so later
        // changes to the view's paint do not reach them.
        @JvmStatic
        fun textMetricsParams(view: AppCompatTextView): TextParams {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return TextParams(view.textMetricsParams)
            }
            val paint = TextPaint(view.paint)
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = view.breakStrategy
            val hyphenationFrequency = view.hyphenationFrequency
            // Password text is always laid out left to right.
            if (view.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdk >= 28 && (view.inputType and 0xf) == 3) {
                val directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(view.textLocale).digitStrings[0].codePointAt(0)).toInt()
                heuristic = if (directionality != 1 && directionality != 2) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
            } else {
                val rtlLayout = view.layoutDirection == 1
                // textDirection values map as 2 any-RTL, 3 LTR, 4 RTL, 5 locale, 6 first-strong
                // LTR (the default is kept) and 7 first-strong RTL. Anything else follows the
                // layout direction, where 1 means RTL.
                when (view.textDirection) {
                    2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> heuristic = TextDirectionHeuristics.LTR
                    4 -> heuristic = TextDirectionHeuristics.RTL
                    5 -> heuristic = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (rtlLayout) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
            return TextParams.Builder(paint).setTextDirection(heuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build()
        }
*/
// Piece: loadCroppedImage, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun loadCroppedImage(view: ImageView, url: String, errorRes: Int, onLoaded: Function0<Any?>?, onFailed: Function0<Any?>?) {
            Glide.with(view).load(url).centerCrop().error(errorRes)
                .listener(CallbackListener(onLoaded, onFailed, 1)).into(view)
        }
*/
// Piece: isActivityGone, isSimple, errorText, called by no line of the tree; waits in src/pending/java.
/*
        // Unwraps ContextWrapper layers until an Activity is found. With no Activity in the chain,
        // as with an application context, the result is false.
        @JvmStatic
        fun isActivityGone(context: Context): Boolean {
            var current = context
            var activity: Activity?
            if (current !is Activity) {
                while (true) {
                    if (current !is ContextWrapper) {
                        activity = null
                        break
                    }
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    current = current.baseContext
                }
            } else {
                activity = current
            }
            return activity != null && (activity.isDestroyed || activity.isFinishing)
        }

        // True only when all four corners share one packed radius and its x half equals its y
        // half.
        @JvmStatic
        fun isSimple(rect: RoundedRect): Boolean {
            val radius = rect.topLeftCornerRadius
            return radius.x == radius.y && radius == rect.topRightCornerRadius && radius == rect.bottomRightCornerRadius && radius == rect.bottomLeftCornerRadius
        }

        // Mapped by ordinal: 0 empty, 1 invalid, 2 unsupported; any other ordinal throws.
        @JvmStatic
        fun errorText(type: MobileNumberTextErrorType): UiText {
            val ordinal = type.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    return ErrorTexts.unsupportedNumberText
                }
                return ErrorTexts.invalidNumberText
            }
            return ErrorTexts.emptyNumberText
        }
*/
// Piece: mainAxisSize, parseGlideModule, readTableInfo, resolveFontSize, safeAdd, called by no line of the tree; waits in src/pending/java.
/*
        // Vertical uses the low 32 bits of packedSize, horizontal the high 32.
        @JvmStatic
        fun mainAxisSize(item: GridItemInfo, orientation: Orientation): Int {
            return if (orientation == Orientation.Vertical) item.size.height else item.size.width
        }

        // The class needs a no-argument constructor; any failure to build it is rethrown as a
        // RuntimeException naming the class.
        @JvmStatic
        fun parseGlideModule(className: String): OkHttpGlideModule {
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val instance: Any
            try {
                instance = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationFailure(moduleClass, e)
                // throwInstantiationFailure always throws, so this line is never reached; it only
                // ends the branch so that instance is definitely assigned.
                throw NullPointerException()
            } catch (e: IllegalAccessException) {
                throwInstantiationFailure(moduleClass, e)
                throw NullPointerException()
            } catch (e: NoSuchMethodException) {
                throwInstantiationFailure(moduleClass, e)
                throw NullPointerException()
            } catch (e: InvocationTargetException) {
                throwInstantiationFailure(moduleClass, e)
                throw NullPointerException()
            }
            if (instance !is OkHttpGlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
            }
            return instance
        }

        @JvmStatic
        fun readTableInfo(tableName: String, connection: SqlConnection): TableSchema {
            return TableSchema.read(connection, tableName)
        }

        // Returns fontSize in pixels relative to baseSize. The unit type handled by textUnitToPx
        // is absolute; the other type is a multiplier, so 1.5 on a baseSize of 20 gives 30. Any
        // other type yields NaN.
        @JvmStatic
        fun resolveFontSize(fontSize: Long, baseSize: Float, density: ScreenDensity): Float {
            val type = TextUnits.b(fontSize)
            val scale: Float
            if (TextUnitTypes.a(type, 4294967296L)) {
                // At a font scale of 1.05 or less, the absolute size converts straight to pixels.
                // Above that, baseSize is scaled by the ratio of fontSize to baseSize in the same
                // unit: if baseSize converts to 10 and fontSize is 20, the result is 2 × baseSize.
                if (!(density.fontScale > 1.05)) {
                    return with(density) { TextUnits.c(fontSize).sp.toPx() }
                }
                val baseUnit = with(density) { baseSize.toSp() }
                scale = TextUnits.c(fontSize) / baseUnit.value
            } else {
                if (!TextUnitTypes.a(type, 8589934592L)) {
                    return Float.NaN
                }
                scale = TextUnits.c(fontSize)
            }
            return scale * baseSize
        }

        @JvmStatic
        fun safeAdd(augend: Long, addend: Long): Long {
            val sum = augend + addend
            // Addition overflows only when both operands share a sign and the sum's sign differs
            // from it. For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and is rejected.
            if ((augend xor sum) < 0L && (augend xor addend) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $augend + $addend")
            }
            return sum
        }
*/
