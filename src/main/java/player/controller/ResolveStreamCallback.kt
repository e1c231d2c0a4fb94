/*
 * Function object that receives either a resolve failure or the resolved stream URL, as chosen by
 * kind. A failure or an empty URL publishes an undefined player error that carries the start
 * position. A non-empty URL goes on to processStreamUrl.
 */
package player.controller

import timber.log.Timber
import app.media.item.ExoPlayableInfo
import app.playback.error.PlayerErrorState
import tv.oneplusone.player.core.error.PlayerError

// Kind 0 handles a resolve error, any other kind handles the resolved stream URL.
internal class ResolveStreamCallback(
  private val player: PlaybackController,
  private val streamInfo: ExoPlayableInfo,
  private val kind: Int,
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    when (kind) {
      // An argument of the wrong type for the kind throws ClassCastException.
      0 -> onError(p1 as Throwable)
      else -> onResolved(p1 as String)
    }
  }

  private fun onResolved(resultUrl: String) {
    if (resultUrl.isEmpty()) {
      Timber.e("Resolved Stream URL is empty!!!")
      player.publishState(PlayerErrorState(PlayerError.Undefine, streamInfo.fromPositionSec))
    } else {
      player.processStreamUrl(resultUrl, streamInfo)
    }
  }

  private fun onError(throwable: Throwable) {
    throwable.also { it.printStackTrace() }.let { Timber.e("Resolve stream error! $it") }
    player.publishState(PlayerErrorState(PlayerError.Undefine, streamInfo.fromPositionSec))
  }
}
