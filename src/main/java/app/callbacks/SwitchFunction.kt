/*
 * Adapts several callbacks into one Function1 by switching on kind and casting the held target and
 * the input to the types that branch expects. Kind 9 sets a playable's resume position from a
 * program's start time. Kind 13 turns a content area list into a Single that holds at most one
 * landing area. Kind 18 closes a banner splash, navigates and starts the main loader. Any other
 * kind throws IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks

import app.presentation.*
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.tv.ui.main.MainFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import timber.log.Timber
import io.reactivex.Single as ResultSingle
import app.content.flow.ContentAreaSource as ContentAreasValidator
import app.holder.AppHolder
import androidx.lifecycle.distinctUntilChanged

/**
 * A target of the wrong type for the chosen kind fails with ClassCastException when invoked.
 */
class SwitchFunction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {


    override fun invoke(input: Any?): Any? {
        return when (kind) {
            9 -> {
                val program = target as Program
                val info = input as PlayableInfo
                // Seconds elapsed since the program start, with AppHolder.timestamp added to the
                // clock as an offset; for example, a clock plus offset 90,500 ms past start gives
                // 90 after integer truncation.
                info.lastPositionSec = ((System.currentTimeMillis() + AppHolder.timestamp - program.start) / 1000).toInt()
                info
            }
            13 -> {
                val validator = target as ContentAreasValidator
                val areas = input as List<ContentArea>
                // An empty list becomes an error Single after the error is logged and recorded;
                // nothing is thrown.
                if (areas.isEmpty()) {
                    val error = General.NoDataError("Content area response is empty!")
                    val log = Timber.Forest
                    log.tag("CA_UPDATE")
                    log.e(error)
                    AppLogger.getInstance().recordException(error)
                    ResultSingle.error(error)
                } else {
                    val landingCount = areas.count { it.landingPage == LandingPageStatus.LANDING }
                    val allowedIdsList = validator.lazyStore.value as List<String>
                    val orientationComparator = app.player.SortComparator(26)
                    val map = onceFlag@{
                        when {
                            // With no landing area, the first area in sorted order whose id is not
                            // in the stored list is marked landing; if every id is listed, none
                            // is. For sorted A, B, C with only A listed, B becomes landing.
                            landingCount == 0 -> {
                                var next = false
                                areas.sortedWith(orientationComparator).map {
                                    if (!next && !allowedIdsList.contains(it.areaId)) {
                                        next = true
                                        it.copy(landingPage = LandingPageStatus.LANDING)
                                    } else {
                                        it
                                    }
                                }
                            }
                            landingCount == 1 -> {
                                // With exactly one landing area, the list is returned unsorted and
                                // unchanged.
                                areas
                            }
                            else -> {
                                // With several landing areas, only the first in sorted order keeps
                                // the status, so two landing areas end as one.
                                var foundOne = false
                                areas.sortedWith(orientationComparator).map {
                                    if (it.landingPage == LandingPageStatus.LANDING) {
                                        if (!foundOne) {
                                            foundOne = true
                                            it
                                        } else {
                                            it.copy(landingPage = LandingPageStatus.NON_LANDING)
                                        }
                                    } else {
                                        it
                                    }
                                }
                            }
                        }
                    }()
                    ResultSingle.just(map)
                }
            }
            18 -> {
                val fragment = target as MainFragment
                val findLast = fragment.bigScreenViewModel.emptyBannerChannel.distinctUntilChanged().value as TVBanner?
                if (findLast is TVBanner.TVBannerItem) {
                    // A banner item has its splash closed by id before navigating.
                    fragment.bigScreenViewModel.closeSplash(findLast.id)
                }
                fragment.navigateWithEmptyArgs()
                // Only the Default state is moved to Loading; any other state is left as it is.
                if (fragment.mainLoaderManager.stateFlow.value is LoaderState.Default) {
                    fragment.mainLoaderManager.setState(LoaderState.Loading)
                }
                Unit
            }
            else -> throw IllegalArgumentException("SwitchFunction kind " + kind)
        }
    }

}
