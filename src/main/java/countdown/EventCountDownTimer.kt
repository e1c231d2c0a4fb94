package countdown

import android.os.CountDownTimer
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventCountdown
import sporttimer.TimerState
import java.util.concurrent.TimeUnit

/**
 * Counts down to a sport event's start once a second, publishing the days, hours and minutes left
 * to the countdown's state; a duration already over finishes at once.
 */
class EventCountDownTimer(
    millisInFuture: Long,
    private val countdown: SportEventCountdown,
) : CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1)) {

    override fun onTick(millisUntilFinished: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        countdown.timerState.value = TimerState(days, hours, minutes, false)
    }

    override fun onFinish() {
        countdown.timerState.value = TimerState(isFinished = true)
    }
}
