package m0

// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import actions.StatelessCallback
 import android.content.ActivityNotFoundException
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.content.Intent
 import android.net.ConnectivityManager
 import android.net.Uri
 import android.view.ViewTreeObserver
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import androidx.compose.foundation.text.Handle
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import androidx.room.RoomDatabase
 import assetdetails.AssetDetailsCallback
 import autherrors.Redirect
 import autherrors.RedirectError
 import app.authdialog.AuthErrorState
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import channels.isPlayable
 import channelstate.ChannelStateMapper
 import debounce.debounce
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel
 import com.selletix.presentation.tv.playback.controls.base.player.control_glue.PlayerControlGlue
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
 import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
 import com.ixdezo.android.domain.model.filter.FilterVariant
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryDialog
 import com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel
 import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel
 import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import databinding.ItemChannelCardBinding
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import detailsactions.AssetAction
 import androidx.compose.runtime.MutableState
 import events.channelEventOf
 import app.tvplatform.show
 import filterselection.VariantClickListener
 import app.logging.Logger2 as AppLogger
 import navigation.ActivityLauncher
 import playercontrols.ControlsFactory
 import app.items.ProfileItem
 import android.view.ViewTreeObserver.OnGlobalLayoutListener as GlobalLayoutListener
 import java.util.UUID
 import kotlin.jvm.internal.Ref
 import kotlinx.coroutines.flow.update
 import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.viewModelScope
*/
    // Piece: the text-link constructor (kind 2), called by no line of the tree; waits in src/pending/java.
/*
    // The scope is not stored; only the link range and the uri handler are used.
    internal constructor(scope: androidx.compose.foundation.text.TextLinkScope, range: androidx.compose.ui.text.AnnotatedString.Range<androidx.compose.ui.text.LinkAnnotation>, uriHandler: androidx.compose.ui.platform.UriHandler) : this(2, range, uriHandler)
*/
            // Piece: kinds 1-5, constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> {
                val scope = first as androidx.compose.foundation.text.TextLinkScope?
                val text = second as androidx.compose.ui.text.AnnotatedString
                // The scope's annotators style its text in list order and the result is stored
                // back on the scope; without a scope the passed text is returned unchanged.
                return scope?.applyAnnotators() ?: text
            }

            2 -> {
                val range = first as androidx.compose.ui.text.AnnotatedString.Range<*>
                val uriHandler = second as androidx.compose.ui.platform.UriHandler
                val annotation = range.item
                // Only url annotations carry a url; any other annotation is ignored and Unit is
                // returned.
                if (annotation is androidx.compose.ui.text.LinkAnnotation.Url) {
                    try {
                        // The handler reports a url no activity can open as IllegalArgumentException,
                        // which is swallowed, so a link with no handler does nothing.
                        uriHandler.openUri(annotation.url)
                    } catch (_: IllegalArgumentException) {
                    }
                }
                return Unit
            }

            3 -> {
                val epgChannelsViewModel = first as EPGChannelsViewModel
                val extras = second as loader.AsyncLoaderConfig
                val dependencies = epgChannelsViewModel.switcherDependencies
                return ChannelSwitcher(
                    dependencies.channels,
                    dependencies.programs,
                    extras,
                    dependencies.player,
                )
            }

            4 -> {
                val context = first as Context?
                val owner = second as h5.a_2
                // The context is asserted non-null here; a null context throws
                // NullPointerException.
                return com.bumptech.glide.c_2.z(owner.B, context!!)
            }

            5 -> {
                val binding = first as ItemChannelCardBinding
                val channelBasePreview = second as ChannelBasePreview
                binding.channelName.show()
                // The cast assumes only channel previews reach this card binding; another preview
                // subtype throws ClassCastException.
                binding.channelName.text = (channelBasePreview as ChannelBasePreview.ChannelPreview).channelName
                // Padding is reset because recycled views may keep padding from an earlier bind.
                binding.container.setPadding(0, 0, 0, 0)
                return Unit
            }
*/
            // Piece: kinds 7-9, 11 and 12, constructed by no line of the tree; waits in src/pending/java.
/*
            7 -> {
                val callback = first as nu.d_2
                val connectivityManager = second as ConnectivityManager
                // Removal and the shared unregister happen under the same lock so a concurrent
                // registration cannot see a half-cleared state.
                synchronized(pa.f_2.b) {
                    val callbacks = pa.f_2.c
                    callbacks.remove(callback)
                    // The shared network callback is unregistered only when the last listener
                    // leaves; the stored request and the registered flag are cleared so the next
                    // listener registers again.
                    if (callbacks.isEmpty()) {
                        androidx.work.Logger.get().debug(
                            androidx.work.impl.constraints.b_2.a,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        connectivityManager.unregisterNetworkCallback(pa.f_2.a)
                        pa.f_2.d = null
                        pa.f_2.e = false
                    }
                }
                return Unit
            }

            8 -> {
                val listener = first as VariantClickListener
                val filterVariant = second as FilterVariant
                val filterSelectionFragment = listener.fragment
                val selection = filterSelectionFragment.selectionHelper
                val selectedVariants = selection.selectedVariants
                val variantStates = selection.variantStates
                    ?: throw IllegalStateException("Filter is null. First call setup(Filter) method.")
                val filter = selection.filter
                    ?: throw IllegalStateException("Filter is null. First call setup(Filter) method.")
                // A variant already marked selected is toggled off; otherwise it becomes selected.
                if (variantStates.get(filterVariant.id) == true) {
                    selection.deselect(filterVariant)
                } else {
                    // In single selection mode the previously selected variants are deselected first.
                    if (!selection.isMultiSelection) {
                        (selectedVariants.value as MutableList<FilterVariant>).clear()
                        // Currently selected variants are collected in filter order, then each is
                        // deselected, leaving only the clicked variant selected.
                        val variants = filter.variants
                        for (variant in variants) {
                            if (variantStates.get(variant.id) == true) {
                                (selectedVariants.value as MutableList<FilterVariant>).add(variant)
                            }
                        }
                        val iterator = (selectedVariants.value as List<FilterVariant>).iterator()
                        while (iterator.hasNext()) {
                            selection.deselect(iterator.next())
                        }
                    }
                    // The state map is set before select is called, so select already sees the
                    // variant as chosen.
                    variantStates.put(filterVariant.id, true)
                    selection.select(filterVariant, true)
                }
                return Unit
            }

            9 -> {
                val livePlayerContentViewModel = first as LivePlayerContentViewModel
                val channelPreview = second as ChannelBasePreview.ChannelPreview
                livePlayerContentViewModel.channelState.update { ChannelStateMapper.map(channelPreview) }
                return Unit
            }

            10 -> {
                val objectRef = first as Ref.ObjectRef<Any?>
                val action = second as () -> Any?
                objectRef.element = action.invoke()
                return Unit
            }

            11 -> {
                val node = first as s0.c_2
                val provider = second as () -> Any?
                val size = pn0.d_2.y(node.M(provider.invoke() as t2.o_2))
                return r3.j(size)
            }

            12 -> {
                val target = first as p0.d_2
                val event = second as p0.g_2
                target.d.invoke(event)
                return Unit
            }
*/
            // Piece: kind 14, constructed by no line of the tree; waits in src/pending/java.
/*
            14 -> {
                val controller = first as androidx.work.impl.constraints.controllers.a_2
                val listener = second as qa.a_2
                val tracker = controller.a
                synchronized(tracker.c) {
                    // The tracker is stopped only when this call actually removed the listener and
                    // no listeners remain; removing an absent listener leaves it running.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                return Unit
            }
*/
            // Piece: kind 16, constructed by no line of the tree; waits in src/pending/java.
/*
            16 -> {
                val channelPreview = first as ChannelBasePreview.ChannelPreview
                val gridViewModel = second as GridViewModel
                // A playable channel clears the previous player state and error; an unplayable one
                // posts a channel event instead.
                if (isPlayable(channelPreview)) {
                    gridViewModel.resetPlayerState()
                    gridViewModel.clearPlayerError()
                } else {
                    gridViewModel.postEvent(channelEventOf(channelPreview))
                }
                gridViewModel.channelState.update { ChannelStateMapper.map(channelPreview) }
                // Playback restarts from position 0 only when the channel is both the selected one
                // and playable.
                if (gridViewModel.selectedChannel == channelPreview && isPlayable(channelPreview)) {
                    gridViewModel.playChannel(channelPreview, 0L, StatelessCallback(21))
                }
                return Unit
            }
*/
            // Piece: kind 18, a decompiled copy of the Compose runtime's composition diagnostics (the slot-table trace
            // attached to a composition exception); its constructors, ExceptionForwardingHandler and AnimationSpecs, copy
            // Compose internals too, and the served runtime attaches that trace itself; waits in src/pending/java.
/*
            18 -> {
                val owner = first as u1.d_2
                val target = second
                val composer = owner.A
                val slotTable = composer.c
                val reader = slotTable.i()
                var location: u1.h_2? = null
                // Finds the group, and the slot inside it, that holds the target value.
                try {
                    // Groups are scanned in order and the first match wins: the group's own node
                    // first, then its slots. A value wrapped in e1.e1_2 matches through what a()
                    // returns.
                    var group = 0
                    search@ while (group < slotTable.B) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === target || (node as? e1.e1_2)?.a() === target) {
                                location = u1.h_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = h1.j.c(groups, group)
                        val next = group + 1
                        // Slot range of the group: start comes from the group table, end is the
                        // next group's slot start at index next * 5 + 4, or reader.e for the last
                        // group. With start 10 and next start 14, slots 0..3 are searched.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === target || (value as? e1.e1_2)?.a() === target) {
                                location = u1.h_2(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even when the search throws.
                    reader.c()
                }

                val trace: List<Any?>
                if (location != null) {
                    val group = location.a
                    val slot = location.b
                    val traceReader = slotTable.i()
                    val locationTrace: ArrayList<Any?>
                    try {
                        locationTrace = pv.f_2.I(traceReader, group, slot)
                    } finally {
                        traceReader.c()
                    }
                    // The trace starts with the entries for the found location and is followed by
                    // the composer's own entries. When no location is found, the trace is empty.
                    trace = locationTrace + composer.E()
                } else {
                    trace = emptyList()
                }
                return u1.a_2(trace, composer.C)
            }
*/
            // Piece: kinds 19-28 and the pinnable-container branch (any other kind), constructed by no line of the tree; waits in src/pending/java.
/*
            19 -> {
                val workManager = first as androidx.work.impl.WorkManagerImpl
                val uuid = second as UUID
                // The work and its dependents are cancelled in one transaction and the pending work
                // is rescheduled, through WorkManager's own cancel-by-id operation.
                workManager.cancelWorkById(uuid)
                return Unit
            }

            20 -> {
                val changeProfileViewModel = first as ChangeProfileViewModel
                val profile = second as ProfileItem
                // The profile is selected with a 2000 ms argument.
                changeProfileViewModel.switchProfile(profile, 2000L)
                return Unit
            }

            21 -> {
                val entry = first as Map.Entry<*, *>
                val invalidateReason = second as InvalidateReason
                // The tag is set before each log call because the logger tag is shared global
                // state.
                AppLogger.tag = "CACHE"
                AppLogger.debug(entry.key.toString() + " CLEARED by reason: " + invalidateReason)
                return Unit
            }

            22 -> {
                val manager = first as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                val magnifierSize = (second as androidx.compose.runtime.MutableState<androidx.compose.ui.unit.IntSize>).value
                // The magnifier follows the dragged handle at the middle of its line, as the selection
                // manager computes it; an unspecified offset when no position can be computed.
                return androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid(manager, magnifierSize)
            }

            23 -> {
                val controlGlue = first as PlayerControlGlue
                val factory = second as ControlsFactory
                controlGlue.controls = factory.create()
                return Unit
            }

            24 -> {
                val target = first as in0.d_2
                target.g(second)
                return Unit
            }

            25 -> {
                val dialog = first as AuthRetryDialog
                val errorState = second as AuthErrorState
                // H1 is called first, then either a redirect is emitted or the retry click is
                // forwarded.
                dialog.dismiss()
                if (errorState.error is RedirectError) {
                    val clickHolder = dialog.authRightSideDialogRetryClickHolder
                    val activity = dialog.A0()
                    // A redirect error opens an activity through the launcher instead of retrying.
                    clickHolder.clicks.c(Redirect(ActivityLauncher(activity.c())))
                } else {
                    dialog.authRightSideDialogRetryClickHolder.onRetryClick()
                }
                return Unit
            }

            26 -> {
                val assetDetailsViewModel = first as AssetDetailsViewModel
                val action = second as AssetAction
                // The action is scheduled with a 500 ms argument on the view model's scope.
                return debounce(
                    500L,
                    assetDetailsViewModel.viewModelScope.coroutineContext,
                    AssetDetailsCallback(29, assetDetailsViewModel, action),
                )
            }

            27 -> {
                val viewTreeObserver = first as ViewTreeObserver
                val listener = second as GlobalLayoutListener
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
                return Unit
            }

            28 -> {
                val node = first as z.h_2
                val scope = second as v2.w_2
                node.X = node.S.a(scope.A.B.H(), scope.layoutDirection, scope)
                return Unit
            }

            else -> {
                val objectRef = first as Ref.ObjectRef<Any?>
                // The focusable node's pinnable container, read from the composition local.
                val modifier = second as androidx.compose.ui.node.CompositionLocalConsumerModifierNode
                objectRef.element = modifier.currentValueOf(androidx.compose.ui.layout.LocalPinnableContainer)
                return Unit
            }
*/
