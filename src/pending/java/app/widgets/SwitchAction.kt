package app.widgets

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.os.Bundle
 import androidx.compose.foundation.gestures.Orientation
 import app.adapters.ContentGroupAdapter
 import app.details.di.DetailsContext
 import app.payment3.OrderFailureFragment
 import app.tv.dispatch.CallbackDispatcher
 import app.binding.ChannelItemBinding
 import bindings.ChannelsUi
 import app.binding.AdultCompilationBinding as CompilationItemBinding
 import app.binding.KidsCompilationBinding as KidsCompilationItemBinding
 import cleanup.Cleaner
 import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
 import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
 import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
 import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
 import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
 import com.selletix.presentation.tv.promo.ui.popup.PromoPopupDialogFragment
 import com.ixdezo.android.domain.model.asset.vod.Vod
 import com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountFragment
 import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginFragment
 import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment
 import database.DataSourceImpl
 import entries.ResourceEntry
 import com.bumptech.glide.c_2
 import files.GlideFileRemoveController
 import geometry.SizeHolder
 import okhttp3.internal.http2.Http2Connection as Http2Session
 import java.io.File
 import java.io.IOException
 import java.util.UUID
 import m0.LayoutResultHolder
 import layout.OrientedOffset
 import network.ConnectionTask
 import okhttp3.internal.http2.ErrorCode
*/
// Piece: the import only kind 12 uses; it waits in src/pending/java.
/*
 import bindings.ChannelsUi
*/
// Piece: the file, storage, playback, content-group and EPG actions (kinds 3-11), constructed by no line of the tree; waits in src/pending/java.
/*
            // Removal happens under the controller lock so it cannot race other access to
            // activeFiles.
            3 -> {
                val file = target as File
                synchronized(GlideFileRemoveController.lock) {
                    GlideFileRemoveController.activeFiles.remove(file.absolutePath)
                }
                Unit
            }
            4 -> {
                (target as ConnectionTask).execute()
                Unit
            }
            5 -> {
                (target as PersonalAccountFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            // Ignores target and returns a new random UUID string on each call.
            6 -> UUID.randomUUID().toString()
            7 -> {
                val fragment = target as AskPinCodeFragment
                fragment.setPendingResult("pin_code_cancelled", Bundle())
                fragment.dismiss()
                Unit
            }
            // A ping that fails with IOException closes the whole session with PROTOCOL_ERROR for
            // both codes, passing the cause along.
            8 -> {
                val session = target as Http2Session
                try {
                    session.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    session.close(code, code, e)
                }
                Unit
            }
            // Returns how many loading placeholders the adapter's current list holds, for example
            // 2 of 10 items.
            9 -> (target as ContentGroupAdapter).differ.currentList.count { it is ChannelBasePreview.ChannelLoadingPreview }
            // Cases 10 and 19 return target unchanged, including null.
            10 -> target
            11 -> {
                val fragment = target as LivePlaybackFragment
                // The dialog is shown only when Q0() is true; the player is moved into it first,
                // then the shown callback runs.
                if (fragment.isResumed) {
                    fragment.epgGridDialog?.let { dialog ->
                        val playerView = fragment.binding.playerView
                        dialog.attachPlayer(dialog.player, playerView)
                    }
                    fragment.epgGridDialog?.show(fragment.childFragmentManager, "FULL_SCREEN_EPG_GRID_DIALOG")
                    fragment.onFullScreenEpgShown()
                }
                Unit
            }
*/
// Piece: the channel list refresh (kind 12), constructed by no line of the tree (its one construction stands in the fenced EpisodeListBinder.bind); waits in src/pending/java.
/*
            12 -> {
                (target as ChannelsUi).channelList.refresh()
                Unit
            }
*/
// Piece: the payment, failure, sport, database and pool actions (kinds 13-17), constructed by no line of the tree; waits in src/pending/java.
/*
            13 -> PaymentSuccessfulFragment.getSuccessPaymentData(target as PaymentSuccessfulFragment)
            14 -> OrderFailureFragment.readFailureArgument(target as OrderFailureFragment)
            15 -> (target as PeltaVioFragment).let { f ->
                dagger.hilt.android.lifecycle.a_2.a(f.defaultViewModelCreationExtras, CallbackDispatcher(f, 6))
            }
            // Opens an in-memory database, so nothing is kept on disk.
            16 -> (target as DataSourceImpl).open(":memory:")
            17 -> {
                val pool = target as androidx.room.coroutines.c_2
                pool.A.open(pool.B)
            }
*/
// Piece: the layout, size, EPG, genre and cleaner actions (kinds 19-26), constructed by no line of the tree; waits in src/pending/java.
/*
            19 -> target
            20 -> OrientedOffset(target as Orientation, 0.0f)
            21 -> (target as LayoutResultHolder).result()
            22 -> (target as SizeHolder).size
            23 -> (target as EPGChannelsFragment).let { x ->
                x.adapterController.create(x.adapterCallbackDelegate)
            }
            24 -> (target as EPGChannelsViewModel).liveRepository.cache.get()
            25 -> (target as Vod).resolveGenres()
            26 -> {
                Cleaner.clean(target as ResourceEntry)
                Unit
            }
*/
// Piece: the promo-popup analytics and logging actions (kind 28 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            // A popup without a type gives an empty dialog name instead of null.
            28 ->
                (target as PromoPopupDialogFragment)
                    .getPopupType()
                    ?.analyticValue
                    .orEmpty()
                    .let { dialogName ->
                        AnalyticDialogModel(
                            analyticDialogType = AnalyticDialogType.PurchaseDialog,
                            dialogName = dialogName
                        )
                    }

            else -> "initFirebaseRemoteConfigUpdateLogging manager=$target"
*/
