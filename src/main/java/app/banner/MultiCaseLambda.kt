/*
 * Acts as a one-argument function whose behavior is chosen by caseIndex, with both captured values
 * cast to whatever that case needs. Case 0 merges a fresh banner list with stored shown flags,
 * saves the list as JSON under BANNER_DATA and returns a Single holding the banner to show. Case 9
 * handles mobile-number input events against a view model's state flow, and any other index
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.banner

import android.text.TextUtils
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel
import com.google.gson.Gson as JsonConverter
import numberinput.NumberChanged
import numberinput.NumberInputEvent
import numberinput.SubmitPressed
import app.state2.PersonalAccountNotConnectedState as NumberState
import io.reactivex.Single as SingleResult
import app.player.SortComparator
import banner.GetBannerUseCase as SessionConfigsSerializer

/**
 * The case is fixed at construction, and each invoke casts p1 and both captures to that case's
 * types, so mismatched captures fail with ClassCastException.
 */
class MultiCaseLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val bannersFromDb = firstCapture as List<TVBanner.TVBannerItem>?
                val bannerStore = secondCapture as SessionConfigsSerializer
                val bannerList = p1 as List<TVBanner.TVBannerItem>
                if (bannersFromDb != null) {
                    for (storedBanner in bannersFromDb) {
                        var mCurrentBanner: TVBanner.TVBannerItem? = null
                        for (next in bannerList) {
                            // A shown flag carries over only from stored banners already marked
                            // shown; stored ids missing from the fresh list are ignored, and only
                            // the first match by id is marked.
                            if (next.id == storedBanner.id && storedBanner.showed) {
                                mCurrentBanner = next
                                break
                            }
                        }
                        mCurrentBanner?.showed = true
                    }
                }
                val arrayList = ArrayList<TVBanner.TVBannerItem>()
                for (item in bannerList) {
                    if (!item.showed) {
                        arrayList.add(item)
                    }
                }
                val sortedWith = arrayList.sortedWith(SortComparator(1))
                val sharedPref = bannerStore.preferences
                val currentBannerFromDb = SessionConfigsSerializer.findCurrentBanner(sortedWith)
                // With no unshown candidate, the cycle restarts: the stored data is cleared, every
                // banner is marked unshown, and the full list is searched again.
                if (currentBannerFromDb == null) {
                    val edit = sharedPref.edit()
                    edit.remove("BANNER_DATA")
                    edit.apply()
                    val bannerGetNewDb: List<TVBanner.TVBannerItem> =
                        bannerList.sortedWith(SortComparator(2))
                    // sortedWith returns a new list of the same items, so clearing flags here also
                    // resets them in bannerList, which is what gets saved.
                    for (tVBannerItem in bannerGetNewDb) {
                        tVBannerItem.showed = false
                    }
                    val currentBannerNewDb = SessionConfigsSerializer.findCurrentBanner(bannerList)
                    sharedPref.edit().putString("BANNER_DATA", JsonConverter().toJson(bannerList)).apply()
                    // EmptyTVBanner is emitted instead of null when even the reset list yields no
                    // banner.
                    SingleResult.just(currentBannerNewDb ?: TVBanner.EmptyTVBanner)
                } else {
                    // The saved JSON keeps the merged shown flags, so the next run skips those
                    // banners.
                    val fromJson = JsonConverter().toJson(bannerList)
                    sharedPref.edit().putString("BANNER_DATA", fromJson).apply()
                    SingleResult.just(currentBannerFromDb)
                }
            }
            9 -> {
                val mViewModel = firstCapture as MobileNumberNotConnectedViewModel
                val currentState = secondCapture as NumberState
                val event = p1 as NumberInputEvent
                if (event is NumberChanged) {
                    val value = event.value
                    val mutableStateFlow = mViewModel.mutableState
                    // Input is accepted only while not loading and only if it is non-blank digits,
                    // at most 10 long; for example "12a" or an 11-digit string leaves the state
                    // unchanged.
                    if (!(mutableStateFlow.value as NumberState).isLoading &&
                        TextUtils.isDigitsOnly(value) &&
                        !value.isBlank() &&
                        value.length <= 10) {
                        // compareAndSet retries until the copy is built from the latest state, so
                        // a concurrent update is not lost.
                        while (true) {
                            val currentValue = mutableStateFlow.value
                            val newValue = (currentValue as NumberState).copy(value, false)
                            if (mutableStateFlow.compareAndSet(currentValue, newValue)) break
                        }
                        // Validation starts on its own once the stored number reaches exactly 10
                        // digits.
                        if ((mutableStateFlow.value as NumberState).mobileNumber.length == 10) {
                            mViewModel.validateMobileNumberInput()
                        }
                    }
                } else if (event is SubmitPressed && !currentState.isLoading) {
                    // Submit checks the loading flag of the state captured at construction, not
                    // the flow's current value.
                    mViewModel.validateMobileNumberInput()
                }
                Unit
            }
            else -> throw IllegalArgumentException("MultiCaseLambda case " + caseIndex)
        }
    }
}
