/*
 * Gathers unrelated helpers in one object. There is a view-tag-based path for unhandled key events
 * below API 28, three composable functions (a tab row, a text label and a box hosting one content
 * slot), and thin wrappers over media3, Gson, okio, Hilt, kotlin-reflect and Guava preconditions.
 * Each composable opens a restart group, folds per-parameter change bits into a dirty mask, then
 * either emits nodes or skips. At the end it registers a lambda that calls it again with the same
 * arguments. Inside TabRow, values kept across recompositions are read and written in a fixed
 * order through rememberedValue and updateRememberedValue, so reordering those calls changes which
 * stored value each one receives. No member shown reads or writes the object's own fields.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.home.background

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composer
import app.ui.compose4.n_2
import app.ui.theme2.LocalTextStyleKey

import assetdb.EventAssetEntity
import assetui.EventAsset

import backgrounds.BackgroundModifiers

import app.io.buffer.BufferSink
import okio.BufferedSource
import okio.buffer
import okio.Sink
import okio.sink
import okio.Source
import okio.source
import okio.Timeout


import theme.ColorTokens

import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.npaw.plugin.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.HomeBackgroundHelper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.ImageTranslationPosition
import app.home.background.ImageScaleState as ImageTranslation

import androidx.media3.exoplayer.dash.manifest.BaseUrl
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.dash.manifest.Representation

import androidx.media3.datasource.DataSpec

import kotlin.reflect.full.createType

import draw.ClipModifiers

import focus.FocusModifiers
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import focus.FocusTargetElement

import focushandlers.FocusChangeLambda

import app.tv.cards.FocusPropertiesLambda

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.geometry.Rect

import graphics.ColorUtils

import dagger.hilt.android.internal.managers.FragmentComponentManager

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.Socket
import java.util.Collections

import com.google.gson.internal.bind.TypeAdapters as JsonAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.Variance

import androidx.compose.foundation.layout.Arrangement as Arrangements
import compose.layout.LayoutModifiers
import f0.l0_2 as RowPolicies

import androidx.compose.ui.layout.MeasurePolicy

import androidx.media3.common.util.ParsableByteArray as ParsableBytes
import androidx.media3.common.util.UriUtil as UriResolver

import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType

import kotlin.reflect.KTypeProjection as TypeArgument

import restart.TextRestartLambda

import semantics.TestTags

import androidx.compose.foundation.shape.RoundedCornerShape

import slot.ContentSlotRestartLambda
import slot.EmptyBoxPolicy


import strings.Messages

import tabfocus.TabFocusLambda

import tabitem.Tab

import tabrow.TabRowRestartLambda

import app.tabs.model.TabsUi

import app.theme.FontFamilies
import app.theme.SpacingToken
import app.theme.TextSpacing


import ui.Alignments
import ui.EmptyUiState
import androidx.compose.ui.Modifier as UiState

import androidx.compose.ui.unit.IntRect

import viewcompat.UnhandledKeyEventManager
import viewcompat.ViewCompatReflection

object SealedStateBase {
    // Below API 28, unhandled key events are tracked by a manager stored in a view tag.
    fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
        val reflectedField = ViewCompatReflection.reflectedField
        // On API 28 and above the whole block is bypassed and the method always returns false.
        if (Build.VERSION.SDK_INT < 28) {
            val viewsWithListeners = UnhandledKeyEventManager.viewsWithListeners
            // The manager lives in a tag on the view passed in, so each view gets its own capture
            // table and last-event record, created empty on its first dispatch.
            var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
            var reference: WeakReference<View>? = null
            if (manager == null) {
                manager = UnhandledKeyEventManager()
                manager.viewsContainingListeners = null
                manager.capturedKeys = null
                manager.lastDispatchedEvent = null
                view.setTag(R.id.tag_unhandled_key_event_manager, manager)
            }
            val lastEvent = manager.lastDispatchedEvent
            // The event is compared by identity through the weak reference: when the same KeyEvent
            // object arrives again right after itself, the block is skipped and false is returned,
            // so that object is routed once.
            if (lastEvent == null || lastEvent.get() !== event) {
                manager.lastDispatchedEvent = WeakReference(event)
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = SparseArray()
                }
                val capturedKeys = manager.capturedKeys!!
                // Action 1 is KeyEvent.ACTION_UP: a key release takes the captured view for its
                // key code and removes the entry, so the capture ends with the release.
                if (event.action == 1) {
                    val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                    if (indexOfKey >= 0) {
                        reference = capturedKeys.valueAt(indexOfKey)
                        capturedKeys.removeAt(indexOfKey)
                    }
                }
                // For other actions the captured view is looked up without removal; after a
                // release that found no entry, this lookup also finds nothing.
                if (reference == null) {
                    reference = capturedKeys.get(event.keyCode)
                }
                // Once any captured view exists for the key code, true is returned even if that
                // view was collected, is detached, or no listener consumed the event.
                if (reference != null) {
                    val target = reference.get()
                    if (target != null && target.isAttachedToWindow) {
                        val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                        if (listeners != null) {
                            // An empty listener list gives last = -1, so no listener runs.
                            val last = listeners.size - 1
                            if (last >= 0) {
                                // Listeners run from the most recently added until one handles the event.
                                for (i in last downTo 0) {
                                    // Every element of the tagged list must be an
                                    // OnUnhandledKeyEventListenerCompat, otherwise this cast
                                    // throws.
                                    val listener = listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat
                                    if (listener.onUnhandledKeyEvent(target, event)) break
                                }
                            }
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    var initialized: Boolean = false
    var reflectedMethod: Method? = null

    fun TabRow(
        tabsUi: TabsUi,
        modifier: UiState,
        focusRequester: FocusRequesterHandle,
        focusRequesters: List<FocusRequesterHandle>,
        initialFocusedTabIndex: Int,
        onTabSelected: Function1<String, Unit>,
        itemTagPrefix: String,
        onTabFocused: Function1<String, Unit>,
        composer: Composer,
        changed: Int,
        defaultsFlags: Int
    ) {
        val selectedTabId = tabsUi.selectedTabId
        val tabs = tabsUi.tabs
        // Each parameter owns a 3-bit slot in changed and dirty; when the caller leaves a slot at
        // 0 the composer compares the value and writes 4 (changed) or 2 (same), shifted left 3
        // bits per parameter: 4/2 for tabsUi, 32/16 for modifier, 256/128 for focusRequester, up
        // to 8388608/4194304 for onTabFocused.
        composer.startRestartGroup(-401619318)
        var dirty: Int = if (changed and 6 == 0) {
            (if (composer.changedInstance(tabsUi)) 4 else 2) or changed
        } else {
            changed
        }
        var modifier2 = modifier
        // Only modifier, focusRequesters, initialFocusedTabIndex and itemTagPrefix can be
        // defaulted (defaultsFlags bits 2, 8, 0x10, 0x40); a defaulted slot gets both bits instead
        // of a comparison, and the default value is substituted inside the execute branch.
        if (defaultsFlags and 2 != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.changed(focusRequester)) 256 else 128)
        }
        var focusRequesters2 = focusRequesters
        if (defaultsFlags and 8 != 0) {
            dirty = dirty or 0xc00
        } else if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composer.changedInstance(focusRequesters)) 2048 else 1024)
        }
        var initialFocusedTabIndex2 = initialFocusedTabIndex
        if (defaultsFlags and 0x10 != 0) {
            dirty = dirty or 0x6000
        } else if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composer.changed(initialFocusedTabIndex)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            dirty = dirty or (if (composer.changedInstance(onTabSelected)) 131072 else 65536)
        }
        var itemTagPrefix2 = itemTagPrefix
        if (defaultsFlags and 0x40 != 0) {
            dirty = dirty or 0x180000
        } else if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composer.changed(itemTagPrefix)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composer.changedInstance(onTabFocused)) 8388608 else 4194304)
        }
        // The mask keeps bit 0 and the 'same' bit of every slot, so the body is skipped only when
        // all eight slots show 'same' (defaulted slots count, since both bits include it) and bit
        // 0 is clear; if only onTabSelected changed, its slot reads 131072, bit 16 drops out and
        // the body runs.
        if (composer.shouldExecute(dirty and 0x492493 != 4793490, dirty and 1)) {
            val emptyModifier = EmptyUiState
            if (defaultsFlags and 2 != 0) {
                modifier2 = emptyModifier
            }
            if (defaultsFlags and 8 != 0) {
                focusRequesters2 = emptyList()
            }
            if (defaultsFlags and 0x10 != 0) {
                initialFocusedTabIndex2 = -1
            }
            if (defaultsFlags and 0x40 != 0) {
                itemTagPrefix2 = ""
            }
            // Per-tab requesters are rebuilt only when tabs.size differs from the last pass, so
            // swapping tabs at equal length keeps the old ones; indexing them by tab index relies
            // on the list length always matching tabs.size.
            val sizeChanged = composer.changed(tabs.size)
            var requestersValue: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (sizeChanged || requestersValue === empty) {
                val size = tabs.size
                val created = ArrayList<FocusRequesterHandle>(size)
                requestersValue = created
                for (i in 0 until size) {
                    created.add(FocusRequesterHandle())
                }
                composer.updateRememberedValue(requestersValue)
            }
            val tabFocusRequesters = requestersValue as List<FocusRequesterHandle>
            val selectionChanged = composer.changed(selectedTabId) or composer.changed(tabs)
            var indexValue: Any? = composer.rememberedValue()
            if (selectionChanged || indexValue === empty) {
                // A selected id missing from the list falls back to index 0: with ids a, b, c and
                // selectedTabId x, indexOfFirst gives -1 and 0 is stored.
                val index = tabs.indexOfFirst { it.id == selectedTabId }
                indexValue = if (index < 0) 0 else index
                composer.updateRememberedValue(indexValue)
            }
            val selectedIndex = (indexValue as Number).toInt()
            // With the default index -1 getOrNull returns null and the first requester is used; an
            // empty list leaves primaryRequester null.
            val primaryRequester = focusRequesters2.getOrNull(initialFocusedTabIndex2)
                ?: focusRequesters2.firstOrNull()
            val modifierWithFocus = FocusModifiers.focusRequester(modifier2, focusRequester)
            // True only when onTabSelected's masked bits equal 131072, the pattern written when
            // changedInstance reported a new lambda instance.
            val onTabSelectedChanged = dirty and 0x70000 == 131072
            var focusChangeHandler: Any? = composer.rememberedValue()
            if (onTabSelectedChanged || focusChangeHandler === empty) {
                // The focus-change handler is kept across recompositions, so the modifier chain
                // receives the same handler object until onTabSelected changes.
                focusChangeHandler = FocusChangeLambda(17, onTabSelected)
                composer.updateRememberedValue(focusChangeHandler)
            }
            val withFocusChange = FocusModifiers.onFocusChanged(modifierWithFocus, focusChangeHandler as (Any?) -> Unit)
            // The focus-properties handler is rebuilt when the requester list instance or the
            // resolved selected index changes.
            val propertiesChanged = composer.changedInstance(tabFocusRequesters) or composer.changed(selectedIndex)
            var propertiesHandler: Any? = composer.rememberedValue()
            if (propertiesChanged || propertiesHandler === empty) {
                propertiesHandler = FocusPropertiesLambda(tabFocusRequesters, selectedIndex, 5)
                composer.updateRememberedValue(propertiesHandler)
            }
            // In the finished chain the focus modifiers come first, then the 40-percent rounded
            // clip, the background and the padding; because the clip precedes the background, the
            // background is drawn inside the rounded outline, and the padding insets the tabs
            // within it.
            val clippedModifier = ClipModifiers.clip(
                FocusModifiers.focusProperties(withFocusChange, propertiesHandler as (Any?) -> Unit)
                    .then(FocusTargetElement),
                RoundedCornerShape(40)
            )
            val stageModifier = LayoutModifiers.padding(
                BackgroundModifiers.background(clippedModifier, ColorTokens.tabRowBackground, ColorUtils.defaultShape),
                SpacingToken.TabPadding
            )
            val rowPolicy = RowPolicies.a(
                Arrangements.spacedBy(SpacingToken.TabSpacing),
                Alignments.rowVertical,
                composer,
                0
            )
            val keyHash = composer.compoundKeyHash
            // Folds the upper 32 bits of the key hash into the lower ones before narrowing to Int.
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.b_2.c(composer, stageModifier)
            val factory = androidx.compose.ui.node.d_2.b
            // A new layout node is created only while the composer is inserting; otherwise the
            // node already at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            n_2.v(composer, rowPolicy, androidx.compose.ui.node.d_2.e)
            n_2.v(composer, locals, androidx.compose.ui.node.d_2.d)
            val setHash = androidx.compose.ui.node.d_2.f
            // The hash is handed over only on first insertion, while the other values are passed
            // on every pass.
            if (composer.inserting) {
                n_2.o(composer, hash, setHash)
            }
            n_2.s(composer, androidx.compose.ui.node.d_2.g)
            n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
            // The replace group keeps each tab's remembered handler in loop order, so the stored
            // values line up with tab indexes.
            composer.startReplaceGroup(317339936)
            tabs.forEachIndexed { index, tab ->
                val itemModifier = if (itemTagPrefix2.length == 0) {
                    emptyModifier
                } else {
                    TestTags.testTag(emptyModifier, itemTagPrefix2 + index)
                }
                val isSelected = tab.id == selectedTabId
                val tabRequester = tabFocusRequesters[index]
                // Each tab's focus handler is rebuilt when its index, the requester list instance
                // or primaryRequester changes.
                val handlerChanged = composer.changed(index) or
                    composer.changedInstance(tabFocusRequesters) or
                    composer.changed(primaryRequester)
                var tabFocusHandler: Any? = composer.rememberedValue()
                if (handlerChanged || tabFocusHandler === empty) {
                    tabFocusHandler = TabFocusLambda(index, tabFocusRequesters, primaryRequester)
                    composer.updateRememberedValue(tabFocusHandler)
                }
                Tab(
                    tab,
                    isSelected,
                    tabRequester,
                    itemModifier,
                    tabFocusHandler as (Any?) -> Unit,
                    onTabFocused,
                    composer,
                    dirty shr 6 and 0x70000
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition;
        // otherwise the lambda calls TabRow again with the arguments resolved here, including
        // substituted defaults, plus the original changed and defaultsFlags.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = TabRowRestartLambda(
                tabsUi,
                modifier2,
                focusRequester,
                focusRequesters2,
                initialFocusedTabIndex2,
                onTabSelected,
                itemTagPrefix2,
                onTabFocused,
                changed,
                defaultsFlags
            )
        }
    }

    fun showLabel(changed: Int, composer: Composer, text: String, modifier: UiState) {
        composer.startRestartGroup(-1582410416)
        // Only text is compared here; modifier's slot bits are taken from the caller as they
        // stand.
        val changedCached = (if (composer.changed(text)) 4 else 2) or changed
        // Mask 0x13 keeps bit 0, text's 'same' bit 2 and bit 16 from the caller; the label is
        // skipped only when the result is exactly 18.
        if (composer.shouldExecute(changedCached and 0x13 != 18, changedCached and 1)) {
            val fontFamily = FontFamilies.ibmPlexSansFamily
            // The current text style provided higher in the composition is the base, and copy
            // overrides its size, weight and family.
            val textStyle = composer.consume(LocalTextStyleKey.style) as TextStyle
            val textSize = TextSpacing.textSize12
            val textSize2 = TextSpacing.textSize16
            val style = TextStyle.copy(
                textStyle,
                0L,
                textSize,
                FontWeight.emphasized,
                FontFamilies.montserratFamily,
                0L,
                textSize2,
                null,
                null,
                16646105
            )
            val color = ColorTokens.labelColor
            // Passing changedCached and 0xe forwards text's slot bits to the inner call, so it can
            // skip comparing text again.
            LocalTextStyleKey.text(
                text,
                LayoutModifiers.paddingFromEdgesDefault(modifier, 0f, 16, 0f, 0f, 13),
                color,
                0L,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                style,
                composer,
                changedCached and 0xe,
                0,
                130936
            )
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // The restart lambda captures the original text, modifier and changed value, so a
            // recomposition repeats this call unchanged.
            endRestartGroup.block = TextRestartLambda(text, modifier, changed, 3)
        }
    }

    fun withContentSlot(
        modifier: UiState,
        image: androidx.compose.runtime.internal.a_2,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1854833411)
        val changedCached = (if (composer.changed(modifier)) 4 else 2) or changed
        // Here modifier fills the compared slot; bit 16 of the mask comes from the caller's bits
        // for image.
        if (composer.shouldExecute(changedCached and 0x13 != 18, changedCached and 1)) {
            // No key guards this slot, so EmptyBoxPolicy is stored on first composition and the
            // same object is returned for the life of this group.
            var measureScope: Any? = composer.rememberedValue()
            if (measureScope === Composer.Empty) {
                measureScope = EmptyBoxPolicy
                composer.updateRememberedValue(measureScope)
            }
            val measurePolicy = measureScope as MeasurePolicy
            val keyHash = composer.compoundKeyHash
            val hash = (keyHash xor (keyHash ushr 32)).toInt()
            val currentLocals = composer.currentCompositionLocalMap
            val measured = androidx.compose.ui.b_2.c(composer, modifier)
            val factory = androidx.compose.ui.node.d_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
            n_2.v(composer, currentLocals, androidx.compose.ui.node.d_2.d)
            val setHash = androidx.compose.ui.node.d_2.f
            if (composer.inserting) {
                n_2.o(composer, hash, setHash)
            }
            n_2.s(composer, androidx.compose.ui.node.d_2.g)
            n_2.v(composer, measured, androidx.compose.ui.node.d_2.c)
            // The content runs between node setup and endNode, so whatever it emits becomes
            // children of this node.
            image.invoke(composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            val blockUpdateScope = ContentSlotRestartLambda(modifier, image, changed, 0)
            endRestartGroup.block = blockUpdateScope
        }
    }

    fun createMediaSourceInfo(
        drmInfo: Representation,
        content: String,
        contentLength: RangedUri,
        bufferSize: Int,
        exception: Map<String, String>
    ): DataSpec {
        // All five arguments are forwarded unchanged and in order to DashUtil.buildDataSpec, and
        // its DataSpec is returned as is.
        return androidx.media3.exoplayer.dash.DashUtil.buildDataSpec(drmInfo, content, contentLength, bufferSize, exception)
    }

    fun checkNonNegative(name: String, value: Long) {
        if (value < 0L) {
            // Zero passes; ("offset", -3) throws with the message "offset (-3) must be >= 0".
            throw IllegalArgumentException("$name ($value) must be >= 0")
        }
    }

    fun checkRounding(condition: Boolean) {
        if (!condition) {
            // Throws whenever condition is false, always with this fixed message.
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }
    }

    fun toByteChecked(value: Long): Byte {
        // value shr 8 must be 0: 255 passes and becomes byte -1, while 256 (shr 8 gives 1) and -1
        // (shr 8 gives -1) are rejected.
        com.google.common.base.Preconditions.checkArgument(value shr 8 == 0L, "out of range: %s", value)
        return value.toInt().toByte()
    }

    fun createKotlinType(
        classifier: kotlin.reflect.KClassifier,
        arguments: List<TypeArgument>,
        nullable: Boolean,
        annotations: List<Annotation>
    ): kotlin.reflect.KType {
        // createType throws IllegalArgumentException when the number of arguments does not match
        // the classifier's type parameters.
        return classifier.createType(arguments, nullable, annotations)
    }

    fun Sink.bufferedSink(): BufferSink {
        // A new BufferSink wraps this sink on every call.
        return BufferSink(this)
    }

    fun Source.bufferedSource(): BufferedSource {
        // okio's buffer() creates a new BufferedSource per call, so two buffers over one source
        // can each read ahead and split its data.
        return buffer()
    }

    fun objectsEqual(first: Any?, second: Any?): Boolean {
        // Two nulls match through ===; null against a non-null value gives false without calling
        // equals.
        return first === second || first != null && first == second
    }

    fun generatedComponentOf(context: Context): Any {
        // The helper's result is typed Application, so only application-level objects reach the
        // type check.
        val application: Application = com.bumptech.glide.f_2.m(context.applicationContext)
        val isComponentManager = application is FragmentComponentManager
        val applicationClass = application.javaClass
        if (!isComponentManager) {
            // The message names the actual application class found, through Messages.withClass.
            throw IllegalArgumentException(
                Messages.withClass(
                    applicationClass,
                    "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                )
            )
        }
        // The cast cannot fail here, since the non-manager case threw above.
        return (application as FragmentComponentManager).generatedComponent()
    }

    fun parseJsonElement(reader: JsonReader): JsonElement {
        var isEmpty = true
        try {
            // peek succeeds only if input holds a token, so isEmpty stays true only when the
            // stream ends before the first token.
            reader.peek()
            isEmpty = false
            return JsonAdapters.JSON_ELEMENT.read(reader) as JsonElement
        } catch (e: EOFException) {
            // An EOFException before any token yields JsonNull; one after the first token means
            // truncated input and becomes a JsonSyntaxException.
            if (!isEmpty) {
                throw JsonSyntaxException(e)
            }
            return JsonNull.INSTANCE
        } catch (e: MalformedJsonException) {
            // MalformedJsonException is an IOException subclass, so it must be caught before
            // IOException or it would be reported as JsonIOException.
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    // Returns -9223372036854775807L when the packet carries no matching value.
    fun readPcrFromPacket(packet: ParsableBytes, startOfPacket: Int, pcrPid: Int): Long {
        packet.setPosition(startOfPacket)
        // Fewer than 5 bytes cannot hold the 4-byte header plus the adaptation length byte.
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L
        }
        val header = packet.readInt()
        // A set bit 23 in the header rejects the packet.
        if (0x800000 and header != 0) {
            return -9223372036854775807L
        }
        // The 13-bit field in bits 8 to 20 must equal pcrPid: header 0x47010030 gives (0x010000
        // shr 8) = 256, and its low byte 0x30 also sets bit 0x20.
        if ((0x1fff00 and header) shr 8 != pcrPid) {
            return -9223372036854775807L
        }
        // Each readUnsignedByte advances the position, so the order and short-circuiting matter:
        // the length byte must be at least 7 before the flags byte is read and tested for 0x10.
        if (header and 0x20 != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
            (packet.readUnsignedByte() and 0x10) == 16
        ) {
            // The sixth byte is read but never enters the result; bytes 00 00 00 01 80 give (1 shl
            // 1) or (0x80 shr 7) = 3.
            val pcrBytes = ByteArray(6)
            packet.readBytes(pcrBytes, 0, 6)
            // Assembles the 33-bit base value from the first five bytes.
            return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                ((pcrBytes[4].toLong() and 0xffL) shr 7)
        }
        // Packets without the adaptation bit, with too short a field or without flag 0x10 all end
        // here.
        return -9223372036854775807L
    }

    fun toIntRect(rect: Rect): IntRect {
        // Math.round on a float rounds halves upward: 1.5 becomes 2 and -1.5 becomes -1.
        return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
    }

    fun HomeBackgroundHelper.applyTopRightTranslation() {
        // Replaces the helper's style with one whose ImageTranslation is anchored at TOP_RIGHT
        // with 0.7f.
        setStyle(BackgroundImageStyle(0.0f, ImageTranslation(ImageTranslationPosition.TOP_RIGHT, 0.7f), 3))
    }

    fun HomeBackgroundHelper.applyDefaultStyle() {
        // Unlike applyTopRightTranslation, passes null for the translation and 7 as the last
        // argument.
        setStyle(BackgroundImageStyle(0.0f, null, 7))
    }

    @Throws(IOException::class)
    fun socketSink(socket: Socket): Sink {
        // Delegates to okio's Socket.sink; the @Throws lets Java callers catch the IOException it
        // may raise.
        return socket.sink()
    }

    fun InputStream.asSource(): Source {
        // Creates a new Source over the stream on every call; closing that Source closes the
        // stream.
        return source()
    }

    @Throws(IOException::class)
    fun socketSource(socket: Socket): Source {
        return socket.source()
    }

    fun EventAssetEntity.toEventAsset(): EventAsset {
        // Matching is exact and case-sensitive, so "live" or any other string maps to
        // EventType.Unknown.
        val type = when (liveStatus) {
            "Live" -> EventType.Live
            "ComingSoon" -> EventType.ComingSoon
            "Record" -> EventType.Record
            else -> EventType.Unknown
        }
        // Arguments are positional, with the mapped type placed between awayTeam and participants,
        // so this order must match EventAsset's constructor.
        return EventAsset(
            id,
            entityType,
            title,
            subtitle,
            description,
            imageUrl,
            provider,
            ageRating,
            isFavorite,
            isPurchased,
            isAvailable,
            isBlocked,
            channelId,
            channelName,
            duration,
            progress,
            genre,
            images,
            position,
            lastViewed,
            channelType,
            posterUrl,
            backgroundUrl,
            logoUrl,
            trailerUrl,
            country,
            releaseYear,
            startDate,
            endDate,
            sportName,
            tournamentName,
            expiresAt,
            episodeNumber,
            seasonNumber,
            accessInfo,
            homeTeam,
            awayTeam,
            type,
            participants,
            venue,
            score,
            scoreText,
            startTime,
            endTime
        )
    }

    const val DEFAULT_FLAG: Int = 0

}
