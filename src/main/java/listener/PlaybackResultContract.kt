/*
 * Launches VodPlaybackActivity with a PlaybackData and turns the Intent it returns into a
 * PlayResult. createIntent puts the input under KEY_PB_DATA. parseResult reads the same key back,
 * together with two optional extras, so the activity must return its playback data under that key.
 * No synchronous result is offered, so every launch starts the activity.
 */
package listener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity
import com.ixdezo.tv.ui.result.PlayResult

class PlaybackResultContract : ActivityResultContract<PlaybackData, PlayResult?>() {

    override fun createIntent(context: Context, input: PlaybackData): Intent {
        val intent = Intent(context, VodPlaybackActivity::class.java)

        return intent.apply {
            putExtra(KEY_PB_DATA, input)
        }
    }

    override fun getSynchronousResult(context: Context, input: PlaybackData): SynchronousResult<PlayResult?>? =
        null

    /**
     * Returns null when the activity did not finish with RESULT_OK, returned no Intent, or put no
     * PlaybackData under KEY_PB_DATA. The first playback data and the play action event may each
     * be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PlayResult? {
        var result: PlayResult? = null
        if (intent != null && resultCode == Activity.RESULT_OK) {
            // From API 34 the type-checked getParcelableExtra is used. Older releases fall back to
            // the untyped call, where a safe cast turns a value of another type into null.
            val playbackData: PlaybackData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                intent.getParcelableExtra(KEY_PB_DATA, PlaybackData::class.java)
            else
                intent.getParcelableExtra<Parcelable>(KEY_PB_DATA) as? PlaybackData

            val firstPlaybackData: PlaybackData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                intent.getParcelableExtra(KEY_FIRST_PLAYBACK_DATA, PlaybackData::class.java)
            else
                intent.getParcelableExtra<Parcelable>(KEY_FIRST_PLAYBACK_DATA) as? PlaybackData

            val playActionEvent: PlayActionEvent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                intent.getParcelableExtra(EXTRA_PLAY_ACTION_EVENT, PlayActionEvent::class.java)
            else
                intent.getParcelableExtra<Parcelable>(EXTRA_PLAY_ACTION_EVENT) as? PlayActionEvent

            if (playbackData != null) {
                result = PlayResult(playbackData, playActionEvent, firstPlaybackData)
            }
        }
        return result
    }

    companion object {
        const val KEY_PB_DATA = "key_pb_data"
        const val KEY_FIRST_PLAYBACK_DATA = "firstPlaybackData"
        const val EXTRA_PLAY_ACTION_EVENT = "playActionEvent"
    }
}
