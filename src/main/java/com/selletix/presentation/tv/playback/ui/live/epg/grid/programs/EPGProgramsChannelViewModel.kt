/*
 * Backs one channel's program column in the guide, exposing the program days, focus, loading state
 * and the action a click should trigger. A one-minute timer refreshes the shown programs for the
 * channel requested last, and findFocusedProgramIndex picks the program to focus.
 * handleProgramClick turns a program's catch-up state, computed against the device clock plus
 * AppHolder.timestamp, into a catch-up, start-over or return-to-playback action, and sends
 * failures to handleError. resolveUpsellPackagesGate decides whether upsell packages apply to
 * catch-up, and onCleared, also run from onDestroy, stops the timer and clears both disposable
 * containers.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import app.state3.ListenerBase
import app.state3.PlayCatchUp
import app.state3.PlayStartOver
import actions.ReturnToPlayback
import analytics2.AnalyticsLogger
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import app.holder.AppHolder
import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview.ProgramPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramDaysPreview
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier
import app.content.flow.ContentAreaFlowFactory
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import app.epg2.EpgProgramsFunction
import java.text.SimpleDateFormat
import java.util.Locale
import app.live.epg2.LiveRepository as PlayerSettingsStore
import com.brimetec.data.repository.TierUpsellRepository as TierRepository
import mapper.ProgramUiMapper as EpgTimeFormatter
import app.catchup.CatchupProgramMatcher as PlayingProgramProgressTracker
import timezone.TimeZoneProvider
import tv.oneplusone.player.core.error.PlayerError
import app.image2.Placeholder
import app.image2.UserRoleChecker

class EPGProgramsChannelViewModel(
    val liveRepository: PlayerSettingsStore,
    private val tierRepository: TierRepository,
    private val upsellPackageService: GetCatchUpUpsellPackagesUseCase,
    internal val programUiMapper: EpgTimeFormatter,
    internal val playingProgramProgressTracker: PlayingProgramProgressTracker,
    val timeZoneProvider: TimeZoneProvider,
    private val analyticsManager: AnalyticsLogger,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory, menuNavigationController) {

    /**
     * The single refresh timer; each accepted obtainProgramUpdates call replaces it, and onCleared
     * disposes it.
     */
    var programObserver: LambdaObserver<*>? = null
    /**
     * onCleared clears this container rather than disposing it, so it still accepts subscriptions
     * afterwards.
     */
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    val mutablePrograms = MutableLiveData<List<ProgramDaysPreview>>()
    val programs: MutableLiveData<List<ProgramDaysPreview>> = mutablePrograms

    val mutableFocusEvent = MutableLiveData<ProgramsResponse>()
    val focusEvent: MutableLiveData<ProgramsResponse> = mutableFocusEvent

    val mutableLoadingState = MutableLiveData<LoadingState>()
    /**
     * Same object as mutableLoadingState; postLoadingState fills it.
     */
    val loadingState2: MutableLiveData<LoadingState> = mutableLoadingState

    private val mutableActionEvent = MutableLiveData<ListenerBase>()
    val actionEvent: MutableLiveData<ListenerBase> = mutableActionEvent

    var lastChannelId: String = ""

    /** Whether the search is shown over the guide; the programs screen follows it. */
    val isShowingSearch = MutableLiveData<Boolean>()

    /**
     * Once [channelId]'s programs are shown, re-checks them every minute (EpgProgramsFunction kind
     * 0): the playing and live marks and the current program follow the clock. Updates for a
     * channel other than the one requested last are not started, and new updates replace the
     * previous ones.
     */
    fun obtainProgramUpdates(channelId: String) {
        if (channelId != lastChannelId) return
        // Disposing first keeps at most one timer running.
        programObserver?.dispose()
        // The time zone id is read once here, so a later zone change reaches the ticks only after
        // the next call.
        val tick = EpgProgramsFunction(this, timeZoneProvider.timeZoneId, 0)
        // interval emits first after one minute, not at once, with counts 0, 1, 2 and so on. Ticks
        // run on the main thread, and an error goes to RxJava's missing-handler path rather than
        // to handleError.
        programObserver = Observable.interval(1, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                LambdaObserver<Long>(
                    Consumer { tick(it) },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
            )
    }

    /**
     * Returns true only when the user is signed in, the channel's catch-up tier (EpgTier.NONE when
     * null) requires an upsell tier, and the package service reports packages for uuid. The
     * suspending service call is made only after both local checks pass.
     */
    internal suspend fun resolveUpsellPackagesGate(uuid: String, info: ChannelAdditionalInfo): Boolean {
        if (!authInMemoryStorage.isAuth()) {
            return false
        }
        if (!(info.catchUpTier ?: EpgTier.NONE).upsellTierRequired) {
            return false
        }
        val hasPackages = upsellPackageService(uuid)
        val logger = timber.log.Timber.Forest
        // Timber tags are one-shot, so this tag covers only the next log line.
        logger.tag("CU_UPSELL")
        logger.d("resolveUpsellPackagesGate: uuid=$uuid -> $hasPackages")
        return hasPackages
    }

    /**
     * Example: for [header, past, live, future] with no tracked program, the live one at index 2
     * is chosen. With no playing or live program, the last index, 3, is used. When channelId is
     * the tracker's channel, a program the tracker matches wins over both, and an empty list gives
     * -1.
     */
    fun findFocusedProgramIndex(channelId: String, programs: ArrayList<ProgramBasePreview>): Int {
        val programIndex = programs
            .firstOrNull { program ->
                if (program is ProgramBasePreview.ProgramPreview) {
                    program.isPlayingProgram || program.catchupState == CatchupState.IN_LIVE
                } else false
            }
            .let { programs.indexOf(it) }
            .checkLastIfNotFound(programs)
        return if (channelId == playingProgramProgressTracker.channelId) {
            programs.firstOrNull { program ->
                if (program is ProgramBasePreview.ProgramPreview)
                    playingProgramProgressTracker.matches(program.assetId, program.channelAdditionalInfo)
                else false
            }
                ?.let { programs.indexOf(it) }
                .let { index -> index.takeIf { it != -1 } ?: programIndex }
        } else programIndex
    }

    private fun Int.checkLastIfNotFound(programs: ArrayList<ProgramBasePreview>): Int {
        return when (this) {
            -1 -> programs.lastIndex
            else -> this
        }
    }

    /**
     * setValue needs the main thread. The label is the device's day and month, two digits each
     * joined by a dot, in the default locale and zone and without AppHolder.timestamp.
     */
    fun postLoadingState() {
        mutableLoadingState.setValue(
            LoadingState.Loading(
                SimpleDateFormat("dd.MM", Locale.getDefault()).format(System.currentTimeMillis())
            )
        )
    }

    /**
     * NOT_AVAILABLE is turned into PlayerError.PlayCatchUp and, like a NoDataError from
     * resolveCatchupState, goes to handleError. Otherwise one action is posted, and a state
     * matching no branch returns from the method without posting.
     */
    fun handleProgramClick(program: ProgramPreview) {
        kotlin.runCatching { resolveCatchupState(program) }
            .mapCatching { catchupState ->
                if (catchupState == CatchupState.NOT_AVAILABLE) {
                    throw PlayerError.PlayCatchUp()
                }
                catchupState
            }
            .onFailure(::handleError)
            .onSuccess { catchupState ->
                mutableActionEvent.postValue(
                    when {
                        // Order matters: a BLOCKED purchase opens catch-up before the tracker
                        // check, even for a live program. Only AVAILABLE and IN_LIVE reach this
                        // point, since NOT_AVAILABLE has already failed.
                        program.channelAdditionalInfo.purchaseState == AssetPreview.PurchaseState.BLOCKED -> {
                            PlayCatchUp(programUiMapper(program))
                        }

                        playingProgramProgressTracker.matches(program.assetId, program.channelAdditionalInfo) -> {
                            ReturnToPlayback
                        }

                        catchupState == CatchupState.AVAILABLE -> {
                            PlayCatchUp(programUiMapper(program))
                        }

                        catchupState == CatchupState.IN_LIVE -> {
                            PlayStartOver(programUiMapper(program))
                        }

                        else -> null
                    } ?: return
                )
            }

    }

    /**
     * Now is the device clock plus AppHolder.timestamp. Example with catch-up: start 1000, finish
     * 2000 and now 1500 give IN_LIVE, with both bounds inclusive; now 2500 gives AVAILABLE with
     * pastSavedDays 3 and NOT_AVAILABLE with 0. A virtual channel gives AVAILABLE unless the live
     * case matched first, and a future program on a non-virtual channel gives NOT_AVAILABLE.
     */
    @Throws(General.NoDataError::class)
    private fun resolveCatchupState(programPreview: ProgramPreview): CatchupState =
        programPreview.channelAdditionalInfo.run {
            // Past air counts only when catch-up exists and the program ended strictly before now.
            val isProgramPastAir =
                isCatchUpExist && programPreview.finish < System.currentTimeMillis() + AppHolder.timestamp
            when {
                isCatchUpExist && programPreview.start <= System.currentTimeMillis() + AppHolder.timestamp &&
                        System.currentTimeMillis() + AppHolder.timestamp <= programPreview.finish -> {
                    CatchupState.IN_LIVE
                }

                isVirtual -> CatchupState.AVAILABLE
                isProgramPastAir && pastSavedDays > 0 -> CatchupState.AVAILABLE
                isCatchUpExist && programPreview.start <= System.currentTimeMillis() + AppHolder.timestamp &&
                        !isProgramPastAir
                -> throw General.NoDataError("Couldn't show details")

                else -> CatchupState.NOT_AVAILABLE
            }
        }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cleanup also runs when the lifecycle owner is destroyed, so it can run twice; on the
        // second run, clearing empty containers and the null programObserver leave this class's
        // own fields unchanged.
        this.onCleared()
    }

    override fun onCleared() {
        disposables.clear()

        programObserver?.dispose()
        // Nulled so that a second onCleared or a later obtainProgramUpdates finds no disposed
        // timer to act on.
        programObserver = null
        compositeDisposable.clear()
        super.onCleared()
    }
}
