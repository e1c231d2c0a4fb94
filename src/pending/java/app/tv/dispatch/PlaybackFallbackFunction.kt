/*
 * Packs the captured arguments of two different callbacks into one function, with the constructor
 * fixing variant and so the branch that invoke takes. The shared fields receiver, option and
 * subject change meaning per constructor and are cast back in invoke. Variant 0 acts as an error
 * fallback while loading programs, and variant 1 launches an app once a session value arrives.
 */
package app.tv.dispatch

import android.content.Context
import android.content.pm.ResolveInfo
import com.selletix.presentation.tv.core.xml.transferred.usecase.GetProgramsByPeriod.CacheStrategy
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import launcher.AppLauncher
import launchsession.LaunchSession
import launchtime.LaunchTimestamp
import tv.oneplusone.player.core.error.PlayerError

class PlaybackFallbackFunction : Function1<Any?, Any?> {
    val variant: Int
    val receiver: Any
    val option: Any
    val flag: Boolean
    val subject: Any
    val time: Long

    constructor(flag: Boolean, model: LivePlaybackViewModel, strategy: CacheStrategy, channel: LiveChannel, time: Long) {
        variant = 0
        this.flag = flag
        receiver = model
        option = strategy
        subject = channel
        this.time = time
    }

    constructor(context: Context, info: ResolveInfo, flag: Boolean, name: String, time: Long) {
        variant = 1
        receiver = context
        option = info
        this.flag = flag
        subject = name
        this.time = time
    }

    override fun invoke(value: Any?): Any? {
       when(variant) {
            0 -> {
                val model = receiver as LivePlaybackViewModel
                val strategy = option as CacheStrategy
                val channel = subject as LiveChannel
                val error = value as Throwable
                // Only a ProgramNotFound error with flag false is retried, through loadPrograms
                // with its last argument true; with flag true, or any other error type, the error
                // is passed on unchanged as a failed Single.
                return if ((error is PlayerError.ProgramNotFound) && !flag) {
                    model.loadPrograms(time, strategy, channel, true)
                } else {
                    io.reactivex.Single.error(error)
                }
            }
            else -> {
                val context = receiver as Context
                val info = option as ResolveInfo
                val name = subject as String
                val session = value as LaunchSession
                val timestamp = LaunchTimestamp(time)
                AppLauncher.launch(context, info, flag, name, timestamp)
                // The session is closed only after launch has returned.
                session.close()
                return Unit
            }
        }
    }

}
