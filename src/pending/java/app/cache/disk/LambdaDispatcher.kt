package app.cache.disk

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.text.TextUtils
 import androidx.compose.runtime.Recomposer.State
 import androidx.compose.ui.graphics.Brush
 import androidx.compose.ui.graphics.drawscope.DrawScope
 import androidx.leanback.widget.ImageCardView as v0_2
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.database.adapter.AssetDaoImpl
 import app.assetdb.SportEventDaoImpl
 import app.autoplay.NextMovieStateFactory
 import app.banner.MultiCaseLambda
 import app.cards.CardContent
 import app.channeldb.LiveChannelDaoImpl
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.keys.KeyEvent
 import app.offer.SubscriptionOffer
 import app.paging.ItemSource
 import app.payment.PaymentEvent
 import app.playback.PlaybackStreamFactory
 import app.presenter.CardPresenter
 import app.preview.ChannelPreviewLoader
 import app.preview.PreviewLambda
 import app.qrcode.QrCodeDialog
 import app.rx.RxFunctionAdapter
 import app.storage.StorageLambda
 import app.suggestion.Suggestion
 import content.group.ContentGroupPreview
 import app.durationmap.SuggestionSubscriptionUi
 import theme.ColorTokens
 import app.validation.PhoneNumberFilter
 import app.widgets.PreviewConverter
 import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
 import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
 import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableViewModel
 import com.selletix.presentation.tv.playback.api.model.PlaybackData
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment
 import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
 import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieViewModel
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.data.feature.asset.AssetCacheWriter
 import com.ixdezo.android.domain.exception.Failure
 import com.ixdezo.android.domain.model.asset.Asset
 import com.ixdezo.android.domain.model.asset.event.SportEvent
 import com.ixdezo.android.domain.model.asset.live.LiveChannel
 import com.ixdezo.android.domain.model.menu.service.DurationUnit
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.android.wildfire.WildfireNetworkService
 import com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel
 import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel
 import com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsChooseDialog
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.ui.compose4.i1_2
 import app.ui.compose4.m_2
 import app.ui.compose4.x0_2
 import io.reactivex.Single
 import java.io.IOException
 import java.util.ArrayList
 import kotlinx.coroutines.CancellationException
 import kotlinx.coroutines.flow.update
 import tv.oneplusone.player.core.helpers.debug.model.DebugVideoMetadata
 import u.c0
*/
// Piece: card view constructor (kind 22), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * This constructor always uses selector 22, so the card view becomes captured and the
     * presenter argument is dropped.
     */
    constructor(cardView: v0_2, presenter: CardPresenter) : this(cardView, 22)
*/
// Piece: kinds 0 to 11, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val self = captured as coil.disk.a_2
                val value = p as IOException
                self.L = true
                Unit
            }
            1 -> {
                val self = captured as MobileNumberViewModel
                val msg = p as KeyEvent
                if (msg is KeyEvent.Text) {
                    val value = msg.value
                    val state = self.state
                    // The input is accepted only while not loading, only if it differs from the
                    // current number, is all digits, is not restricted and has at most 10
                    // characters; anything else is dropped without setting an error.
                    if (!state.value.isLoading &&
                        state.value.mobileNumber != value &&
                        TextUtils.isDigitsOnly(value) &&
                        !PhoneNumberFilter.isRestricted(value) &&
                        value.length <= 10
                    ) {
                        state.update { it.copy(mobileNumber = value, isError = false) }
                        // The length is read again after the update, so the number is submitted as
                        // soon as the tenth digit lands, with no separate confirm key.
                        if (state.value.mobileNumber.length == 10) {
                            self.continueWithMobileNumber()
                        }
                    }
                } else if (msg is KeyEvent.Clear) {
                    // Clear submits whatever number is currently in state; it does not empty the
                    // field here.
                    self.continueWithMobileNumber()
                }
                Unit
            }
            2 -> {
                val self = captured as ItemSource
                val index = p as Int
                self.itemAt(index)
            }
            3 -> {
                val self = captured as androidx.media3.common.b_2
                val format = p as DebugVideoMetadata
                format.copy(
                    componentName = "${self.u}X${self.v}",
                    bitrate = runCatching { self.a?.toInt() }.getOrNull() ?: 0,
                    streamInfo = self.j,
                    drm = self.k.orEmpty(),
                )
            }
            4 -> {
                val self = captured as Brush
                val drawScope = p as DrawScope
                // The background fill is drawn first so that any transparent part of the brush
                // shows the background colour and not what lies behind.
                drawScope.drawRect(color = ColorTokens.background)
                drawScope.drawRect(brush = self)
                Unit
            }
            5 -> {
                val self = captured as QrCodeDialog
                val scope = p as androidx.compose.ui.focus.FocusProperties
                scope.c(self.getViewModel().focusRequester)
                scope.h(self.getViewModel().focusRequester)
                scope.d(self.getViewModel().focusRequester)
                scope.i(self.getViewModel().focusRequester)
                scope.f(self.getViewModel().focusRequester)
                Unit
            }
            6 -> {
                val self = captured as () -> Any?
                self.invoke()
                Unit
            }
            7 -> {
                val self = captured as androidx.compose.foundation.gestures.l_2
                val offset = p as b2.b_2
                b2.b_2(self.c(self.k, offset.a, self.j))
            }
            8 -> {
                val self = captured as VodPlaybackActivity
                val mode = p as Int
                self.vodPlaybackFragment?.dispatchControl(5, mode, null)
                Unit
            }
            9 -> {
                val self = captured as PlaybackData
                val playable = p as PlayableInfo
                val stat = self.vodAdditional
                // A missing vodAdditional gives a total duration of 0 and null tracks.
                val totalDurationMs = stat?.duration ?: 0
                playable.copy(tracks = stat?.tracks, totalDurationMs = totalDurationMs)
            }
            10 -> {
                val self = captured as PlaybackStreamFactory
                val playable = p as PlayableInfo
                self.lastLocationRepository.setHeartBeatInterval(playable.heartBeatSeconds)
                Unit
            }
            11 -> {
                val self = captured as ChannelPreviewLoader
                val requested = (p as ContentGroupPreview).assets
                val myVideoChannels = ArrayList<ChannelBasePreview.ChannelPreview?>()
                var i = 0
                // Only channel previews are sent to the repository; the other previews stay in the
                // full list that is passed along.
                while (i < requested.size) {
                    val item = requested[i]
                    if (item is ChannelBasePreview.ChannelPreview) myVideoChannels.add(item)
                    i++
                }
                val parentList = requested
                val page =
                    if (!myVideoChannels.isEmpty()) {
                        self.channelRepository
                            .loadChannels(myVideoChannels)
                            .map(RxFunctionAdapter(PreviewLambda(0, parentList), 12))
                    } else {
                        Single.just(parentList)
                    }
                page
            }
*/
// Piece: kinds 13 to 15, constructed by no line of the tree; waits in src/pending/java.
/*
            13 -> {
                val self = captured as WidgetPreview
                val request = p as PreviewConverter
                request.convert(self)
            }
            14 -> {
                val fn = captured as (Any?) -> Any?
                val item = p
                fn.invoke(item)
                Unit
            }
            15 -> {
                val self = captured as NoAvailableViewModel
                val wrapper = p as Suggestion<*>
                val mapper = self.suggestionMapper
                val data = wrapper.value as SubscriptionOffer
                val amount = data.price.amount
                val oldAmount = data.oldPrice.amount
                // A price of -1 means no price and becomes an empty string; other prices are
                // rounded to whole units, so 99.5 formats as "100" (or "99" under half-even
                // rounding).
                val amntPrice = if (amount == -1f) "" else String.format("%.0f", amount)
                val oldprice = if (oldAmount == -1f) "" else String.format("%.0f", oldAmount)
                // When an old price exists it becomes the first (main) value and the current price
                // the second; otherwise the current price comes first and the second stays empty.
                val split =
                    if (oldprice.isEmpty()) {
                        amntPrice to oldprice
                    } else {
                        oldprice to amntPrice
                    }
                val resources = mapper.resources
                val unitRes =
                    when (data.durationUnit) {
                        DurationUnit.MINUTES -> R.string.minutes_short
                        DurationUnit.HOURS -> R.string.hours_short
                        DurationUnit.DAYS -> R.string.days_short
                        DurationUnit.WEEKS -> R.string.weeks_short
                        DurationUnit.MONTHS -> R.string.months_short
                        DurationUnit.YEARS -> R.string.years_short
                        DurationUnit.UNDEFINE -> R.string.undefine
                        else -> 0
                    }
                // Failure to build the per-time text gives an empty string, so the offer is still
                // shown without it.
                val perTime =
                    runCatching {
                        resources.format(arrayOf(resources.getString(unitRes)), R.string.price_per_time)
                    }.getOrDefault("")
                Suggestion(
                    SuggestionSubscriptionUi(
                        data.id,
                        data.title,
                        if (split.first.isEmpty()) "" else split.first,
                        if (split.second.isNotEmpty()) {
                            // The second price is followed by the per-time suffix, for example
                            // "149" and a per-month suffix combined with a space.
                            String.format("%s %s", split.second, perTime)
                        } else {
                            ""
                        },
                        data.description,
                        data.imageUrl,
                        perTime,
                        data.productId,
                    )
                )
            }
*/
// Piece: kinds 17 to 19, constructed by no line of the tree; waits in src/pending/java.
/*
            17 -> {
                val self = captured as AutoPlayNextMovieViewModel
                val payload = p as WidgetPreview
                self.uiState.update {
                    (payload as CalveVioPreview).isAutoPlay = true
                    NextMovieStateFactory.create(payload)
                }
                Unit
            }
            18 -> {
                val self = captured as Single<*>
                val value = p as Long
                self
            }
            19 -> {
                val self = captured as d.e_2
                val scope = p as f6.e_2
                self.a.e(true)
                self.b.f(true)
                d.b_2(scope, self)
            }
*/
// Piece: kinds 21 to 24, constructed by no line of the tree; waits in src/pending/java.
/*
            21 -> {
                val self = captured as AssetCacheWriter
                val asset = p as Asset
                val accessor = self.db
                when (asset) {
                    is LiveChannel -> {
                        val dao = accessor.liveChannelDao() as LiveChannelDaoImpl
                        androidx.room.util.performBlocking(dao.db, false, true, StorageLambda(24, dao, asset))
                    }
                    is SportEvent -> {
                        val dao = accessor.sportEventDao() as SportEventDaoImpl
                        androidx.room.util.performBlocking(dao.db, false, true, StorageLambda(13, dao, asset))
                    }
                    else -> {
                        val dao = accessor.assetWriteDao() as AssetDaoImpl
                        androidx.room.util.performBlocking(dao.db, false, true, StorageLambda(8, dao, asset))
                        // Only plain assets record a favourite here; live channels and sport
                        // events do not, whatever their flag says.
                        if (asset.isFavorite == true) {
                            self.saveFavorite(asset.uuid)
                        }
                    }
                }
                Unit
            }
            22 -> {
                val cardView = captured as v0_2
                cardView.setContentText(
                    (p as CardContent)
                        .textResId
                        .takeIf { it != -1 }
                        ?.let {
                            cardView.context.resources.getString(it)
                        }
                        .orEmpty()
                )
                Unit
            }
            23 -> {
                val self = captured as m_2
                val value = p
                self.y(value)
                Unit
            }
            24 -> {
                val self = captured as androidx.compose.runtime.j
                val cause = p as Throwable?
                val myCancellationException =
                    CancellationException("Recomposer effect job completed", cause)
                // All changes happen under the lock on c, so the state and the job fields stay
                // consistent with each other.
                synchronized(self.c) {
                    val childJob = self.d
                    // With a running child job the state moves to ShuttingDown and the job is
                    // cancelled; the final step is left to its completion handler.
                    if (childJob != null) {
                        self.u_3.k(null, State.ShuttingDown)
                        childJob.k(myCancellationException)
                        self.r = null
                        childJob.m(MultiCaseLambda(23, self, cause))
                    } else {
                        // Without a child job the cancellation is stored in e and the state goes
                        // straight to ShutDown.
                        self.e = myCancellationException
                        self.u_3.k(null, State.ShutDown)
                    }
                }
                Unit
            }
*/
// Piece: kind 25, a copy of Compose runtime's single-subscription snapshot-flow read observer; Compose has no public call for it and its one constructor (app/ui/compose4/SingleSubscriptionManager.java) copies the same internals outside the start's closure. Waits in src/pending/java.
/*
            25 -> {
                val self = captured as i1_2
                // G must be non-null here; a null value throws NullPointerException.
                val watchIdentity = self.G!!
                if (self.G != watchIdentity) {
                    x0_2.b(
                        "Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions"
                    )
                }
                val g = self.F
                val n = self.C
                // One watched object is kept in C alone; the second one moves both into a set in F
                // and clears C, so C and F are never both set.
                when (g) {
                    null ->
                        if (n == null) {
                            self.C = p
                        } else {
                            val set = c0()
                            set.d(n)
                            set.d(p)
                            self.F = set
                            self.C = null
                        }
                    else -> {
                        if (n != null) {
                            x0_2.b(
                                "workingSoleWatchedObject must be null when workingWatchSet is non-null"
                            )
                        }
                        // Once a set exists, every further object is added to it.
                        g.d(p)
                    }
                }
                Unit
            }
*/
// Piece: kinds 26 to 28 and the default kind, constructed by no line of the tree; waits in src/pending/java.
/*
            26 -> {
                val self = captured as Pair<*, *>
                val next = p as Boolean
                // The pair is extended with the Boolean as the third element.
                Triple(self.first, self.second, next)
            }
            27 -> {
                val self = captured as EPGProgramsFragment
                val failure = p as Failure
                self.errorHandler.handle(self.requireContext(), failure)
                Unit
            }
            28 -> {
                val self = captured as SportEventDetailsViewModel
                val event = p as PaymentEvent
                // The branch is picked by ordinal, so reordering the status enum changes which
                // status completes the payment.
                when (event.status.ordinal) {
                    1 -> {
                        // Only ordinal 1 posts completion; ordinals 2 and 3 only log, and any
                        // other ordinal is ignored.
                        self.paymentCompleted.post(true)
                    }
                    2, 3 ->
                        timber.log.Timber.i(
                            "During processing payment occurred error " + event.message
                        )
                }
                Unit
            }
            else -> {
                // Every selector not listed above falls through to here, so an unknown selector is
                // treated as this dialog's failure handler and fails on the cast if the types do
                // not match.
                val self = captured as Age21SettingsChooseDialog
                val failure = p as Failure
                self.settingsPresenter.showError(self.requireContext(), failure)
                Unit
            }
*/
