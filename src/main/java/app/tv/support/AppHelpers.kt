/*
 * Static helpers for navigation, playback, dialogs, Compose units and string building. The many
 * functions ending in WithDefaults take an Int mask in which each tested bit swaps one argument
 * for a fixed default, then forward the call to a router, controller or callback object, often
 * after casting it to a concrete class. The unit helpers unpack Long-packed text units and sizes,
 * run each half through the given Density and pack the result again. The helpers share no state
 * and need no call order; each one works only on its arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tv.support

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.media3.common.PlaybackException
import com.google.common.collect.ImmutableList
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.main.home.HomeFragment
import app.tv.navigation.NavigationController
import dispatch.AlternateUriSource.INSTANCE as AlternateUriSource
import dispatch.DefaultUriSource.INSTANCE as DefaultUriSource
import dispatch.NavigationCallbacks
import dispatch.SelectionCallbacks
import java.nio.ByteBuffer
import androidx.media3.extractor.text.Subtitle as b_2
import androidx.media3.extractor.text.SubtitleParser as m_2
import timber.log.Timber
import mapper.SingleMapper
import app.navigation2.BaseNavigator
import live.playback.NavigationTarget as HomeRouter
import live.playback.NavigationTarget as LivePlaybackController
import live.playback.LivePlaybackData
import app.tv.player.PlayerEventListener
import navigation2.ContentModel
import navigation2.SubscriptionStateHost
import androidx.compose.ui.text.style.BrushStyle
import androidx.compose.ui.text.style.TextForegroundStyle
import app.widget.preview.WidgetPreviewBinder
import r3.I
import r3.O
import r3.R
import r3.s
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

abstract class AppHelpers {

    companion object {

        /**
         * `remember { FocusRequester() }` as it compiles when the slot is empty: a new requester,
         * stored in the composer's current remember slot (l8.i_2.s).
         */
        @JvmStatic
        fun createFocusRequester(composer: androidx.compose.runtime.Composer): androidx.compose.ui.focus.FocusRequester =
            l8.i_2.s(composer)


        /**
         * Stores column under key, replacing any earlier entry, and returns a new empty set that
         * is not linked to the map.
         */
        @JvmStatic
        fun putAndCreateSet(map: LinkedHashMap<String, o9.b_2>, key: String, column: o9.b_2): LinkedHashSet<Any?> {
            map.put(key, column)
            return LinkedHashSet<Any?>()
        }



        /**
         * Applies the default arguments selected by [mask] before updating the host state.
         */
        @JvmStatic
        fun applyStateWithDefaults(host: SubscriptionStateHost, model: ContentModel, z: Boolean, mask: Int) {
            // The third argument is always true; the fourth is true unless bit 8 of mask is set,
            // so mask 8 passes false.
            host.navigate(model, z, true, (mask and 8) == 0)
        }


        @JvmStatic
        fun showHomeWithDefaults(router: HomeRouter, arguments: List<*>, mask: Int) {
            // Bit 1 drops the given arguments, so the fragment is shown without a bundle. Bit 2
            // clear resets rootTag, so mask 3 keeps the current tag and sends no arguments.
            var argumentsList = arguments
            if ((mask and 1) != 0) {
                argumentsList = emptyList<Any?>()
            }
            val resetArea = (mask and 2) == 0
            // The cast throws ClassCastException unless router is a NavigationController.
            val navigator: BaseNavigator = router as NavigationController
            if (resetArea) {
                navigator.rootTag = "AreaId.Section.UNDEFINED"
            }
            // With no pending callbacks nothing is shown, but a rootTag reset made above still
            // stands.
            val callbacks = navigator.pendingData as NavigationCallbacks?
            if (callbacks != null) {
                val fragment = HomeFragment()
                val bundle: Bundle = Bundle()
                @Suppress("UNCHECKED_CAST")
                for (pair in argumentsList as List<Pair<*, *>>) {
                    bundle.putParcelable(pair.first as String?, pair.second as Parcelable?)
                }
                // Arguments are attached only when at least one pair was put.
                if (!bundle.isEmpty) {
                    fragment.arguments = bundle
                }
                callbacks.showBottomSheet(fragment, "HOME_FRAGMENT_TAG", AlternateUriSource)
            }
        }

        @JvmStatic
        fun playWithDefaults(
            controller: LivePlaybackController,
            data: LivePlaybackData,
            origin: PlayEventOrigin?,
            area: ContentArea?,
            mask: Int
        ) {
            // Bit 2 clears origin and bit 4 clears area, so mask 6 opens the player with both set
            // to null.
            controller.openPlayer(data, if ((mask and 2) != 0) null else origin, if ((mask and 4) != 0) null else area)
        }

        @JvmStatic
        fun openLoginWithDefaults(
            controller: LivePlaybackController,
            type: LoginNavigatorType,
            intent: RestoreIntent?,
            mask: Int
        ) {
            // Bit 1 forces LoginNavigatorType.Home and bit 2 drops the restore intent.
            controller.openLogin(
                if ((mask and 1) != 0) LoginNavigatorType.Home else type,
                if ((mask and 2) != 0) null else intent
            )
        }

        @JvmStatic
        fun openHomeLoginWithDefaults(
            contract: HomeRouterContract,
            type: LoginNavigatorType,
            intent: RestoreIntent.LiveRestoreIntent?,
            mask: Int
        ) {
            // Same mask bits as openLoginWithDefaults, but the call goes to HomeContentNavigation,
            // and the cast throws for any other contract.
            val loginType = if ((mask and 1) != 0) LoginNavigatorType.Home else type
            val restoreIntent = if ((mask and 2) != 0) null else intent
            (contract as HomeContentNavigation).showChooseAuthType(loginType, restoreIntent)
        }

        @JvmStatic
        fun openContentGroupWithDefaults(
            controller: LivePlaybackController,
            id: String,
            title: String,
            type: ContentGroup.Type,
            z: Boolean,
            mask: Int
        ) {
            // Each bit picks one default. For mask 0x24 the arguments become id, title, 6, false,
            // true, ContentGroup.Type.OTHER and z; for mask 0 they are id, title, 4, false, true,
            // type and z.
            controller.openContent(
                id,
                title,
                if ((mask and 4) != 0) 6 else 4,
                (mask and 8) != 0,
                (mask and 0x10) == 0,
                if ((mask and 0x20) != 0) ContentGroup.Type.OTHER else type,
                if ((mask and 0x40) != 0) false else z
            )
        }

        @JvmStatic
        fun showWidgetPreview(binder: WidgetPreviewBinder, preview: WidgetPreview) {
            // Every binder ignores the payload, and w3_2 (the declared payload type) is an object, so none
            // is passed.
            binder.bindPreview(preview, null)
        }

        @JvmStatic
        fun showFragmentWithDefaults(callbacks: SelectionCallbacks, fragment: dialog.BaseDialogFragment, tag: String, mask: Int) {
            // Bit 4 selects AlternateUriSource; otherwise DefaultUriSource is passed.
            callbacks.showSelectionDialog(fragment, tag, if ((mask and 4) != 0) AlternateUriSource else DefaultUriSource)
        }

        @JvmStatic
        fun showDialogWithDefaults(
            callbacks: SelectionCallbacks,
            dialog: androidx.fragment.app.Fragment,
            tag: String,
            mask: Int
        ) {
            // Bit 4 chooses the uri source as in showFragmentWithDefaults, and bit 8 makes the
            // last argument true.
            callbacks.showDialogFragment(
                dialog,
                tag,
                if ((mask and 4) != 0) AlternateUriSource else DefaultUriSource,
                (mask and 8) != 0
            )
        }

        @JvmStatic
        fun openMainScreenWithDefaults(contract: HomeRouterContract) {
            (contract as HomeContentNavigation).clearHomeContent(null)
        }


        @JvmStatic
        fun mapAll(mapper: SingleMapper<Any?, Any?>, list: List<*>?): List<*> {
            // A null list maps to an empty list. Otherwise each element is mapped in iteration
            // order into a new ArrayList.
            if (list != null) {
                val result = ArrayList<Any?>(xj0.p_2.K(list, 10))
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    result.add(mapper.mapSingle(iterator.next()))
                }
                return result
            }
            return emptyList<Any?>()
        }

        @JvmStatic
        internal fun mergeStyle(style: TextForegroundStyle, other: TextForegroundStyle): TextForegroundStyle {
            // When both are BrushStyle, the result takes other's brush and other's alpha, or
            // style's alpha if other's is NaN. When only one is a BrushStyle, that one is
            // returned.
            val otherMatches = other is BrushStyle
            if (otherMatches && style is BrushStyle) {
                val matched = other as BrushStyle
                val alpha = matched.alpha
                return BrushStyle(matched.value, if (alpha.isNaN()) (style as BrushStyle).alpha else alpha)
            }
            if (otherMatches && style !is BrushStyle) {
                return other
            }
            if (!otherMatches && style is BrushStyle) {
                return style
            }
            // When neither is a BrushStyle, other is kept unless it is
            // TextForegroundStyle.Unspecified, in which case style is used.
            return other.takeOrElse { style }
        }

        // Default no-op callbacks of PlayerEventListener.
        @JvmStatic
        fun onDataSourceFactoryChanged(listener: PlayerEventListener, dataSourceFactory: androidx.media3.datasource.DataSource.Factory) {
        }

        /**
         * Does nothing; the listener and the media item are ignored.
         */
        @JvmStatic
        fun onMediaItemChanged(listener: PlayerEventListener, mediaItem: androidx.media3.common.MediaItem) {
        }

        /**
         * Does nothing; the error is not logged or rethrown.
         */
        @JvmStatic
        fun onPlayerError(listener: PlayerEventListener, error: PlaybackException) {
        }

        /**
         * Does nothing with the tracks.
         */
        @JvmStatic
        fun onTracksChanged(listener: PlayerEventListener, tracks: androidx.media3.common.Tracks) {
        }


        @JvmStatic
        fun parseAll(parser: m_2, data: ByteArray, length: Int): b_2 {
            // Parses from offset 0, so length must not exceed data.size.
            return parser.parseToLegacySubtitle(data, 0, length)
        }

        @JvmStatic
        fun roundToPx(density: androidx.compose.ui.unit.Density, value: Float): Int {
            // An infinite value maps to Int.MAX_VALUE. Otherwise Math.round rounds half up, so 2.5
            // gives 3, -2.5 gives -2, and NaN gives 0.
            val px = density.R(value)
            if (px.isInfinite()) {
                return Int.MAX_VALUE
            }
            return Math.round(px)
        }


        /**
         * Converts a packed Sp text unit (unit type 4294967296L) to pixels, using the non-linear
         * converter for large font scales when one is available.
         */
        @JvmStatic
        fun spToPx(value: Long, density: androidx.compose.ui.unit.Density): Float {
            // A unit other than Sp is reported through r3.i_2.b before the conversion goes on.
            if (!r3.o_2.a(r3.n_2.b(value), 4294967296L)) {
                r3.i_2.b("Only Sp can convert to Px")
            }
            val scales = FontScaleConverterFactory
            val sp: Float
            val scale: Float
            // At font scales of 1.03 or more, the converter's result is returned directly. Below
            // that, or when forScale returns null, the result is scale times the Sp value, so 12
            // sp at scale 1.0 gives 12.
            if (density.O() >= 1.03f) {
                val converter = FontScaleConverterFactory.forScale(density.O())
                sp = r3.n_2.c(value)
                if (converter != null) {
                    return converter.convertSpToDp(sp)
                }
                scale = density.O()
            } else {
                sp = r3.n_2.c(value)
                scale = density.O()
            }
            return scale * sp
        }

        /**
         * Converts a packed pixel size to a packed dp size; 9205357640488583168L is the packed
         * unspecified value and is passed through.
         */
        @JvmStatic
        fun sizeToDp(value: Long, density: androidx.compose.ui.unit.Density): Long {
            // The high 32 bits and the low 32 bits are each read as a Float, passed through
            // density.I and packed again in the same order.
            if (value != 9205357640488583168L) {
                return pn0.b_2.a(
                    density.I(java.lang.Float.intBitsToFloat((value shr 32).toInt())),
                    density.I(java.lang.Float.intBitsToFloat((value and 0xffffffffL).toInt()))
                )
            }
            return 9205357640488583168L
        }

        @JvmStatic
        fun textUnitToPx(value: Long, density: androidx.compose.ui.unit.Density): Float {
            // Same Sp check as spToPx. The result is density.R applied to density.s(value).
            if (!r3.o_2.a(r3.n_2.b(value), 4294967296L)) {
                r3.i_2.b("Only Sp can convert to Px")
            }
            return density.R(density.s(value))
        }

        @JvmStatic
        fun dpSizeToPx(value: Long, density: androidx.compose.ui.unit.Density): Long {
            if (value != 9205357640488583168L) {
                // x goes into the high 32 bits and y into the low 32 bits.
                val x = density.R(r3.h_2.b(value))
                val y = density.R(r3.h_2.a(value))
                // The mask keeps a negative y from sign-extending. For y = -1f the raw bits
                // 0xBF800000 widen to 0xFFFFFFFFBF800000, and without the mask they would
                // overwrite x.
                return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
            }
            return 9205357640488583168L
        }

        @JvmStatic
        fun pxToSp(density: androidx.compose.ui.unit.Density, px: Float): Long {
            val scales = FontScaleConverterFactory
            // Mirrors spToPx: at a scale of 1.03 or more a converter is used when one exists;
            // otherwise px is divided by the scale. The result is packed with the Sp unit type.
            if (density.O() >= 1.03f) {
                val converter = FontScaleConverterFactory.forScale(density.O())
                return pv.f_2.D(if (converter != null) converter.convertDpToSp(px) else px / density.O(), 4294967296L)
            }
            return pv.f_2.D(px / density.O(), 4294967296L)
        }

        @JvmStatic
        suspend fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.awaitMainPass(): Any? {
            // Suspends until the next pointer event reaches the Main pass, skipping the Initial
            // and Final passes.
            return awaitPointerEvent(PointerEventPass.Main)
        }

        @JvmStatic
        fun contentLength(metadata: androidx.media3.datasource.cache.ContentMetadata): Long {
            // The length is read as the first eight bytes of the entry, in big-endian order; fewer
            // bytes throw BufferUnderflowException. A missing entry gives -1.
            val bytes = metadata.get("exo_len", null as ByteArray?)
            if (bytes != null) {
                return ByteBuffer.wrap(bytes).getLong()
            }
            return -1L
        }


        @JvmStatic
        fun nextAsClassCast(iterator: Iterator<*>): ClassCastException {
            // Advances the iterator by one element, which throws NoSuchElementException if none is
            // left. The new exception is returned, not thrown, so the caller has to throw it.
            iterator.next()
            return ClassCastException()
        }

        @JvmStatic
        fun fromEnd(offset: Int, list: ArrayList<*>): Any? {
            // An offset of 1 gives the last element; an offset of 0 or above size throws
            // IndexOutOfBoundsException.
            return list.get(list.size - offset)
        }

        @JvmStatic
        fun concatWithChar(c: Char, first: String, second: String): String {
            // The char goes last, after both strings: ('/', "a", "b") gives "ab/".
            return StringBuilder(first).append(second).append(c).toString()
        }

        @JvmStatic
        fun appendInt(value: Int, prefix: String): String {
            // (5, "id") gives "id5".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concatInts(prefix: String, first: Int, second: Int, separator: String): String {
            // ("x", 1, 2, ":") gives "x1:2".
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun concatEntries(prefix: String, first: androidx.room.util.TableInfo, separator: String, second: androidx.room.util.TableInfo): String {
            // Each TableInfo is appended through its toString.
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun prependTo(builder: StringBuilder, prefix: String): String {
            // The builder's text follows the prefix, and the builder itself is left unchanged.
            return StringBuilder(prefix).append(builder as Any).toString()
        }
    }
}
