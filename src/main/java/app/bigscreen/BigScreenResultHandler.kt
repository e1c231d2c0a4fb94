/*
 * A function object that posts a result to the big-screen view model's channels, chosen by its
 * action code. Code 0 posts the value as a banner, code 1 posts the empty banner and reports the
 * value as a throwable, and any other code posts an empty button action.
 */
package app.bigscreen

import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction
import com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger

class BigScreenResultHandler(
    private val viewModel: BigScreenViewModel,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            // A value that is not a TVBanner throws ClassCastException here.
            0 -> viewModel.emptyBannerChannel.postValue(p1 as TVBanner)
            1 -> {
                val error = p1 as Throwable?
                viewModel.emptyBannerChannel.postValue(TVBanner.EmptyTVBanner)
                error!!.printStackTrace()
                // The error is also recorded in Crashlytics as a non-fatal exception.
                AppLogger.getInstance().recordException(error)
            }
            else -> viewModel.buttonActionChannel.postValue(BigScreenBannerButtonAction.EmptyAction)
        }
    }
}
