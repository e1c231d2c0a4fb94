@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package helpers

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.app.Activity
*/
import android.content.Context
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.content.ContextWrapper
*/
import android.content.Intent
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.content.pm.PackageManager
 import android.content.pm.ProviderInfo
 import android.content.res.ColorStateList
*/
import android.graphics.drawable.Drawable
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
import android.widget.ImageView
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.widget.ProgressBar
 import android.widget.TextView
*/

import androidx.appcompat.widget.AppCompatImageView
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.appcompat.widget.AppCompatTextView
*/
import androidx.appcompat.widget.LinearLayoutCompat
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.gestures.Orientation
*/

import app.ui.defaults.ProviderFactory as FallbackAction

import app.ui.product.ProductCardUi as CardData
import cardui.CardDimens
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
 import com.lordeLio.dto.assets.AssetType
 import android.icu.text.DecimalFormatSymbols
 import com.google.android.gms.internal.measurement.w3_2
 import com.google.android.gms.internal.measurement.x4_2
 import com.google.android.gms.internal.measurement.zzbk
*/
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
 import com.ixdezo.android.domain.exception.MobileNumberTextErrorType
*/
import com.ixdezo.tv.ui.settings.info.WebActivity


import androidx.compose.runtime.Composer as ComposeContext
import app.ui.compose4.ComposerEmpty as Composers
import app.ui.compose4.n_2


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

import app.theme.FontFamilies
import dimens.Spacing
import theme.TextSizes
import core.compose.lambdas.subtitleFontSize
import core.compose.lambdas.subtitleLineHeight

import androidx.compose.ui.draw.clip

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.emoji2.text.FontRequestEmojiCompatConfig as FontRequestConfig

 import errors.ErrorTexts
*/


import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as FadeOptions

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions as RetryOptions

 import okio.Path as FilePath
 import okio.FileSystem as FileSystemAccess
*/

import focus.FocusModifiers


import androidx.compose.ui.text.font.FontWeight.Companion as FontWeights

import androidx.compose.foundation.border
import z.g_2 as Modifiers

import functions.Action as Action0
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import functions.Action1

 import androidx.compose.ui.geometry.RoundRect as RoundedRect

 import androidx.compose.foundation.gestures.FlingBehavior as FlingHandler
*/

import c2.j0_2 as ColorHelpers
import androidx.compose.ui.graphics.SolidColor as SolidColorBrush


import imagelisteners.CallbackListener
import image.listener.ImageLayoutChangeListener as LayoutLoader
import image.listener.ActionGlideRequestListener
import image.listener.NoopGlideRequestListener as ThumbnailListener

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

import com.bumptech.glide.signature.ObjectKey as TimestampKey

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import kotlin.NoWhenBranchMatchedException
 import kotlin.math.abs
 import kotlin.math.roundToInt
*/

import androidx.compose.foundation.layout.Arrangement
import f0.m_2 as BoxPolicies
import f0.q_2 as ColumnPolicies
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Arrangement.Horizontal as HorizontalSpacing
 import androidx.compose.foundation.layout.PaddingValues as InsetValues
*/
import f0.c_2 as LayoutHelpers
import f0.l0_2 as RowPolicies
import f0.r0_2 as SizeModifiers
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Arrangement.Vertical as VerticalSpacing
*/
import androidx.compose.foundation.layout.LayoutWeightElement as WeightModifier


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
import androidx.compose.ui.unit.dp
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.unit.sp
 import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as GridItemInfo
*/

import app.imageloading.ImageLoadListener as LogoLoadListener

import com.bumptech.glide.request.RequestOptions as ImageRequestOptions

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import org.joda.time.DateTimeFieldType
 import org.joda.time.IllegalFieldValueException

 import pairs.ValuePair
*/

import theme.ColorTokens as Colors

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.core.text.PrecomputedTextCompat.Params as TextParams

 import androidx.core.util.Preconditions as Checks



 import kotlin.ranges.IntRange as ProgressRange

 import reflect.TypedArg
*/

import androidx.compose.foundation.interaction.MutableInteractionSource



// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.room.util.TableInfo as TableSchema
*/



import androidx.compose.foundation.layout.fillMaxWidth

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.sqlite.SQLiteConnection as SqlConnection

 import suppliers.ViewLambda

 import androidx.core.widget.TintableCompoundDrawablesView as CompoundDrawableTintable
 import androidx.core.widget.TextViewCompat
*/

import androidx.compose.material3.LocalTextStyle
import app.mapping2.m0_2 as TextStyleSpec
import app.mapping2.a

import androidx.compose.ui.focus.FocusState
import x0.z0 as TextComponents

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.exoplayer.trackselection.ExoTrackSelection as TrackSelectionInfo
*/

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as CrossFadeFactory

import typography.TextColors as Typography

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as UiModifier

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import uitext.UiText

 import androidx.compose.ui.unit.Density as ScreenDensity
 import r3.o_2 as TextUnitTypes
 import r3.n_2 as TextUnits
*/

import app.tvplatform.ViewUtils as ViewVisibility

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import viewhost.ViewHost
*/

abstract class ImageLoader {
    abstract fun dispatch(obj: Any?, obj2: Any?)

    companion object {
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

        @JvmStatic
        fun bindPromoLogo(logoUrl: String?, logoView: AppCompatImageView, linearLayout: LinearLayoutCompat) {
            // A null or blank url hides the container instead of loading anything.
            if (logoUrl != null && !logoUrl.isBlank()) {
                ViewVisibility.show(linearLayout)
                val options = ImageRequestOptions().error(R.drawable.placeholder_asset_promo)
                Glide.with(logoView).load(logoUrl).apply(options).listener(LogoLoadListener(logoView, 2)).into(logoView)
                return
            }
            ViewVisibility.hide(linearLayout)
        }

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

        // Card text block: a title row with an optional sale badge, a row with count, subtitle and
        // description, then a flexible space and an optional footnote. Bits 6 of changed describe
        // data: 4 changed, 2 unchanged, 0 unknown, in which case it is compared here.
        @JvmStatic
        fun cardContent(data: CardData, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(630616861)
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changed(data)) 4 else 2)
            } else {
                changed
            }
            // The body runs unless data is known unchanged and bit 1 is clear.
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val background = Modifiers.e(Modifier.fillMaxWidth().clip(CardDimens.MEDIUM_SHAPE), Colors.cardBackground.value.toLong(), ColorHelpers.a)
                val horizontalPadding = CardDimens.HORIZONTAL_PADDING
                val columnModifier = LayoutHelpers.p(background, horizontalPadding, CardDimens.VERTICAL_PADDING, horizontalPadding, CardDimens.SMALL_SPACING)
                val columnPolicy = ColumnPolicies.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                // Folds the 64-bit compound key into 32 bits by xoring its halves; it is applied
                // only when a node is first inserted.
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.b_2.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                composer.startReusableNode()
                // A new layout node is created only while inserting; otherwise the node already at
                // this slot is reused and only changed properties are set.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = androidx.compose.ui.node.d_2.e
                n_2.v(composer, columnPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d_2.d
                n_2.v(composer, columnLocals, setLocals)
                val setHash = androidx.compose.ui.node.d_2.f
                if (composer.inserting) {
                    n_2.o(composer, columnHash, setHash)
                }
                val attach = androidx.compose.ui.node.d_2.g
                n_2.s(composer, attach)
                val setModifier = androidx.compose.ui.node.d_2.c
                n_2.v(composer, columnMaterialized, setModifier)

                val rowArrangement = Arrangement.Start
                val titleRowPolicy = RowPolicies.a(rowArrangement, Alignment.Top, composer, 0)
                val titleRowKey = composer.compoundKeyHash
                val titleRowHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
                val titleRowLocals = composer.currentCompositionLocalMap
                val emptyModifier = Modifier
                val titleRowMaterialized = androidx.compose.ui.b_2.c(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, titleRowPolicy, setPolicy)
                n_2.v(composer, titleRowLocals, setLocals)
                if (composer.inserting) {
                    n_2.o(composer, titleRowHash, setHash)
                }
                n_2.s(composer, attach)
                n_2.v(composer, titleRowMaterialized, setModifier)
                val title = data.title
                val titleStyle = Typography.headerStyle()
                val textColor = Colors.textPrimary.value.toLong()
                // Weights must be positive. The 1.0f below meets that, and any new weight must
                // too.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                TextComponents.b(title, WeightModifier(1.0f, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064)
                if (data.isShowBadgeText) {
                    // Each branch opens its own replace group with a distinct key, so toggling
                    // onSale switches groups instead of misaligning the slots that follow.
                    composer.startReplaceGroup(-532237896)
                    LayoutHelpers.c(composer, SizeModifiers.k(emptyModifier, Spacing.spacingMedium))
                    saleBadge(0, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-532127381)
                    composer.endReplaceGroup()
                }
                // Closes the title row node opened above; every startReusableNode needs a matching
                // endGroup(true).
                composer.endNode()
                LayoutHelpers.c(composer, SizeModifiers.c(emptyModifier, 8f))

                val infoRowPolicy = RowPolicies.a(rowArrangement, Alignment.CenterVertically, composer, 48)
                val infoRowKey = composer.compoundKeyHash
                val infoRowHash = (infoRowKey xor (infoRowKey ushr 32)).toInt()
                val infoRowLocals = composer.currentCompositionLocalMap
                val infoRowMaterialized = androidx.compose.ui.b_2.c(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, infoRowPolicy, setPolicy)
                n_2.v(composer, infoRowLocals, setLocals)
                if (composer.inserting) {
                    n_2.o(composer, infoRowHash, setHash)
                }
                n_2.s(composer, attach)
                n_2.v(composer, infoRowMaterialized, setModifier)
                val count = data.oldPrice
                if (count == null) {
                    composer.startReplaceGroup(-499618187)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-499618186)
                    val countText = count.toInt().toString()
                    val countStyle = TextStyleSpec.a(Typography.bodyStyle(), 0L, 0L, null, null, 0L, 0L, null, null, 16773119)
                    val countColor = Colors.textSecondary.value.toLong()
                    TextComponents.b(countText, LayoutHelpers.q(emptyModifier, 0.0f, 0.0f, Spacing.spacingSmall, 0.0f, 11), countColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131064)
                    composer.endReplaceGroup()
                }
                val subtitle = data.price.orEmpty()
                val subtitleBase = Typography.titleStyle()
                val subtitleFontSize = TextSizes.subtitleFontSize.packedValue
                val subtitleLineHeight = TextSizes.subtitleLineHeight.packedValue
                TextComponents.b(subtitle, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.a(subtitleBase, 0L, subtitleFontSize, FontWeights.Medium, null, 0L, subtitleLineHeight, null, null, 16646137), composer, 0, 0, 131066)
                val description = data.priceSuffix
                val descriptionStyle = Typography.bodyStyle()
                val secondaryColor = Colors.textSecondary.value.toLong()
                TextComponents.b(description, LayoutHelpers.q(emptyModifier, Spacing.spacingSmall, 0.0f, 0.0f, 0.0f, 14), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                    composer, 0, 0, 131064)
                composer.endNode()
                LayoutHelpers.c(composer, emptyModifier.then(WeightModifier(1.0f, true)))
                val footnote = data.description
                if (footnote == null) {
                    composer.startReplaceGroup(1449231138)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1449231139)
                    TextComponents.b(footnote, null, secondaryColor, 0L, null, 0L, null, 0L, 2, false, 4, 0, Typography.descriptionStyle(), composer, 0, 24960, 110586)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            // endRestart returns null when nothing in the body can trigger a recomposition;
            // otherwise the update block recomposes this card with the same data and changed.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> cardContent(data, c, changed or 1) }
            }
        }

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

        // Wraps the card in focus and click handling. The interaction source is remembered, so the
        // focused flag survives recomposition, and each focus change calls onFocused.
        @JvmStatic
        fun ProductCard(data: CardData, modifier: UiModifier, onFocused: () -> Unit, onClick: () -> Unit, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1479575225)
            val dirty = changed or (if (composer.changed(data)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
                (if (composer.changedInstance(onFocused)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val remembered = composer.rememberedValue()
                val empty = Composers.Empty
                val interactionSource = (if (remembered == empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
                val focusedState = androidx.compose.foundation.interaction.a_2.a(interactionSource, composer, 6)
                // The focus handler is rebuilt only on first composition or when onFocused's state
                // bits equal 256, meaning changed.
                val focusCallbackChanged = (dirty and 0x380) == 256
                var focusHandler = composer.rememberedValue()
                if (focusCallbackChanged || focusHandler == empty) {
                    focusHandler = { state: FocusState -> if (state.isFocused) onFocused() }
                    composer.updateRememberedValue(focusHandler)
                }
                val clickableModifier = Modifiers.g(FocusModifiers.onFocusChanged(modifier, focusHandler as (FocusState) -> Any?).clip(CardDimens.SHAPE),
                    interactionSource, null, false, null, onClick, 28)
                // Only data's state bits (mask 0xe) are passed on; focused and modifier are new
                // values here, so cardFrame compares them itself.
                cardFrame(data, focusedState.value as Boolean, clickableModifier, composer, dirty and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ProductCard(data, modifier, onFocused, onClick, c, changed or 1) }
            }
        }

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

        @JvmStatic
        fun saleBadge(changed: Int, composer: ComposeContext) {
            composer.startRestartGroup(1211066416)
            // With no parameters, the body can be skipped only when changed is 0.
            if (composer.shouldExecute(changed != 0, changed and 1)) {
                val label = com.bumptech.glide.c_2.G(R.string.badge_state_sale, composer)
                val baseStyle = composer.consume(LocalTextStyle)
                val fontSize = TextSizes.badgeFontSize.packedValue
                val lineHeight = TextSizes.badgeLineHeight.packedValue
                val badgeStyle = TextStyleSpec.a(baseStyle, 0L, fontSize, FontWeights.Bold, FontFamilies.main, 0L, lineHeight, null, null, 16646105)
                val textColor = Colors.promoBadgeColor
                val badgeColor = Colors.promoBadgeBackground
                val badgeShape = CardDimens.SMALL_SHAPE
                TextComponents.b(label, LayoutHelpers.n(Modifiers.e(Modifier, badgeColor, badgeShape), 6f, Spacing.spacingTiny), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    badgeStyle, composer, 0, 0, 131064)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> saleBadge(changed or 1, c) }
            }
        }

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

        // Fixed-size box with a focus border. Modifier order matters: the size comes first, then
        // the border around that size, then padding inside the border.
        @JvmStatic
        fun cardFrame(data: CardData, focused: Boolean, modifier: UiModifier, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(252865038)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(data)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 0x30 hold focused's state and 0x180 hold modifier's; each is compared only when
            // the caller left its bits at zero.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(focused)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // 146 sets the "unchanged" bit for data, focused and modifier together; only then,
            // with bit 1 clear, is the body skipped.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val sized = modifier.size(CardDimens.WIDTH.dp, CardDimens.HEIGHT.dp)
                val border: UiModifier
                if (focused) {
                    val borderWidth = CardDimens.FOCUSED_BORDER_WIDTH
                    val borderColor = Colors.textPrimary
                    val shape = CardDimens.SHAPE
                    val brush = SolidColorBrush(borderColor)
                    border = Modifier.border(borderWidth.dp, brush, shape)
                } else {
                    border = Modifier
                }
                val framed = sized.then(border).padding(CardDimens.BORDER_WIDTH.dp)
                val boxPolicy = BoxPolicies.d(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash
                val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.b_2.c(composer, framed)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, boxPolicy, androidx.compose.ui.node.d_2.e)
                n_2.v(composer, boxLocals, androidx.compose.ui.node.d_2.d)
                val setHash = androidx.compose.ui.node.d_2.f
                if (composer.inserting) {
                    n_2.o(composer, boxHash, setHash)
                }
                n_2.s(composer, androidx.compose.ui.node.d_2.g)
                n_2.v(composer, boxMaterialized, androidx.compose.ui.node.d_2.c)
                // cardBody receives only data's state bits.
                cardBody(data, composer, dirty and 0xe)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> cardFrame(data, focused, modifier, c, changed or 1) }
            }
        }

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

        // Padded inner column with its own clip and background that holds cardContent; data's
        // state bits follow the same 4/2/0 scheme.
        @JvmStatic
        fun cardBody(data: CardData, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1600804543)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(data)) 4 else 2) or changed
            } else {
                changed
            }
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val bodyModifier = Modifiers.e(Modifier.fillMaxWidth().clip(CardDimens.INNER_SHAPE), CardDimens.BACKGROUND_COLOR, ColorHelpers.a).padding(CardDimens.SPACING.dp)
                val columnPolicy = ColumnPolicies.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = androidx.compose.ui.b_2.c(composer, bodyModifier)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                n_2.v(composer, columnPolicy, androidx.compose.ui.node.d_2.e)
                n_2.v(composer, columnLocals, androidx.compose.ui.node.d_2.d)
                val setHash = androidx.compose.ui.node.d_2.f
                if (composer.inserting) {
                    n_2.o(composer, columnHash, setHash)
                }
                n_2.s(composer, androidx.compose.ui.node.d_2.g)
                n_2.v(composer, columnMaterialized, androidx.compose.ui.node.d_2.c)
                cardContent(data, composer, dirty and 0xe)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> cardBody(data, c, changed or 1) }
            }
        }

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

        @JvmStatic
        fun thumbnailRequest(context: Context, url: String, version: Long): RequestBuilder<Drawable> {
            // The version is the signature, so a new version does not reuse a cached thumbnail.
            return Glide.with(context).load(url).signature(TimestampKey(version)).dontAnimate().centerCrop().listener(ThumbnailListener())
        }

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

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String, errorRes: Int, onLoaded: Action0?, onFailed: Action0?) {
            // Bound to the application context, so the request is not cancelled along with the
            // view's screen.
            Glide.with(imageView.context.applicationContext).load(url).error(errorRes)
                .listener(CallbackListener(onLoaded, onFailed, 0)).into(imageView)
        }

// Piece: loadCroppedImage, called by no line of the tree; waits in src/pending/java.
/*
        @JvmStatic
        fun loadCroppedImage(view: ImageView, url: String, errorRes: Int, onLoaded: Action0?, onFailed: Action0?) {
            Glide.with(view).load(url).centerCrop().error(errorRes)
                .listener(CallbackListener(onLoaded, onFailed, 1)).into(view)
        }
*/

        // Bits of defaults: 8 and 0x10 set width and height to -1
        // (ViewGroup.LayoutParams.MATCH_PARENT) instead of 90×60 dp, 0x20 drops the signature
        // version, and 0x40 drops the thumbnail version. Failures run onFailed (the callers'
        // fallback: a placeholder or the logo); a finished load runs FallbackAction(21), a no-op.
        @JvmStatic
        fun loadSizedImage(view: ImageView, url: String, signatureVersion: Long?, thumbnailVersion: Long?, onFailed: Action0, defaults: Int) {
            var width = if ((defaults and 8) != 0) -1 else 90
            var height = if ((defaults and 0x10) != 0) -1 else 60
            var thumbnailKey: Long? = null
            val signatureKey: Long? = if ((defaults and 0x20) != 0) null else signatureVersion
            if ((defaults and 0x40) == 0) {
                thumbnailKey = thumbnailVersion
            }
            val onLoaded = FallbackAction(21)
            // Converts dp to px, so at density 2.0, 90×60 becomes 180×120; -1 is left as it is.
            if (width != -1) {
                width = (width * view.resources.displayMetrics.density).toInt()
            }
            if (height != -1) {
                height = (height * view.resources.displayMetrics.density).toInt()
            }
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
            // Loads at once only when the view is laid out and no layout is pending, so the new
            // layout params already apply.
            if (view.isLaidOut && !view.isLayoutRequested) {
                val crossFade = CrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
                val request = Glide.with(view.context).load(url)
                // The override is set only for real pixel sizes; MATCH_PARENT leaves the size to
                // the view.
                if (width > 0 && height > 0) {
                    request.override(width, height)
                }
                if (signatureKey != null) {
                    // The signature is part of Glide's cache key, so a new version does not reuse
                    // the cached image.
                    request.signature(TimestampKey(signatureKey))
                }
                if (thumbnailKey != null) {
                    request.thumbnail(thumbnailRequest(view.context, url, thumbnailKey))
                }
                val placeholderRequest = request.error(R.drawable.ic_placeholder_compilations).centerCrop()
                val transition = FadeOptions()
                transition.crossFade(crossFade)
                placeholderRequest.transition(transition).listener(ActionGlideRequestListener(onFailed, onLoaded, 2)).into(view)
                return
            }
            // size is known only after layout, so loading is deferred
            view.addOnLayoutChangeListener(LayoutLoader(view, url, width, height, signatureKey, thumbnailKey, onFailed, onLoaded))
        }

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

        @JvmStatic
        fun webIntent(type: WebActivityType, context: Context): Intent {
            return Intent(context, WebActivity::class.java).putExtra("type", type)
        }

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
    }
}
