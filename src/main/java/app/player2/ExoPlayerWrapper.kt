/*
 * Wraps an ExoPlayer so the app can reroute seeks and log playback control while every other call
 * reaches the same player. Kotlin's by-delegation forwards all ExoPlayer members to delegate, and
 * most explicit overrides here simply forward again. Both seekTo overloads hand seeks to
 * seekController whenever one is set. play and pause go through setPlayWhenReady, which logs, and
 * isPlaying is worked out from the player's state. Code that holds delegate directly skips the
 * logging and the seek routing.
 */
package app.player2

import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.Format
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.image.ImageOutput
import androidx.media3.exoplayer.source.TrackGroupArray
import timber.log.Timber
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import playback.SeekController

/**
 * delegate is public, so callers can reach the unwrapped player and bypass this class's overrides.
 */
class ExoPlayerWrapper(val delegate: ExoPlayer): ExoPlayer by delegate {

    // When set, seeks are handed to this controller instead of the player
    var seekController: SeekController? = null

    override fun getCurrentMediaItem(): MediaItem? {
        return delegate.currentMediaItem
    }

    override fun setVideoTextureView(p0: TextureView?) {
        delegate.setVideoTextureView(p0)
    }

    override fun setShuffleModeEnabled(p0: Boolean) {
        // A seek controller changes nothing here: both branches set shuffle mode on the player.
        seekController?.let {
            delegate.setShuffleModeEnabled(p0)
            // Returning true makes the let block non-null, so the elvis branch runs only when no
            // seek controller is set.
            true
        } ?: delegate.setShuffleModeEnabled(p0)
    }

    override fun setTrackSelectionParameters(p0: TrackSelectionParameters) {
        delegate.trackSelectionParameters = p0
    }

    override fun getAudioDecoderCounters(): DecoderCounters? {
        return delegate.audioDecoderCounters
    }

    override fun getContentPosition(): Long {
        return delegate.contentPosition
    }

    override fun clearVideoSurface() {
        delegate.clearVideoSurface()
    }

    override fun addListener(p0: Player.Listener) {
        delegate.addListener(p0)
    }

    override fun getMediaMetadata(): MediaMetadata {
        return delegate.mediaMetadata
    }

    override fun getCurrentPosition(): Long {
        return delegate.currentPosition
    }

    override fun getTrackSelector(): TrackSelector? {
        return delegate.trackSelector
    }

    override fun getBufferedPosition(): Long {
        return delegate.bufferedPosition
    }

    override fun getPlaybackState(): Int {
        return delegate.playbackState
    }

    override fun getVideoFormat(): Format? {
        return delegate.videoFormat
    }

    override fun isLoading(): Boolean {
        return delegate.isLoading
    }

    override fun getTotalBufferedDuration(): Long {
        return delegate.totalBufferedDuration
    }

    override fun getCurrentTracks(): Tracks {
        return delegate.currentTracks
    }

    override fun getPlaybackSuppressionReason(): Int {
        return delegate.playbackSuppressionReason
    }

    override fun addAnalyticsListener(p0: AnalyticsListener) {
        delegate.addAnalyticsListener(p0)
    }

    override fun isPlaying(): Boolean {
        // Worked out rather than read from the player: true only when the playback state equals 3,
        // play-when-ready is on and no suppression reason applies.
        return delegate.playbackState == 3 && delegate.playWhenReady &&
            delegate.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
    }

    override fun clearVideoTextureView(p0: TextureView?) {
        delegate.clearVideoTextureView(p0)
    }

    override fun getVideoSize(): VideoSize {
        return delegate.videoSize
    }

    override fun seekToDefaultPosition() {
        delegate.seekToDefaultPosition()
    }

    override fun getCurrentCues(): CueGroup {
        return delegate.currentCues
    }

    override fun play() {
        // Goes through this wrapper's setPlayWhenReady, not the player's, so the call is logged.
        setPlayWhenReady(true)
    }

    override fun getCurrentMediaItemIndex(): Int {
        return delegate.currentMediaItemIndex
    }

    override fun getRepeatMode(): Int {
        return delegate.repeatMode
    }

    override fun getCurrentPeriodIndex(): Int {
        return delegate.currentPeriodIndex
    }

    override fun removeListener(p0: Player.Listener) {
        delegate.removeListener(p0)
    }

    override fun isCommandAvailable(p0: Int): Boolean {
        return delegate.isCommandAvailable(p0)
    }

    /**
     * Releases the wrapped player only; seekController keeps its value.
     */
    override fun release() {
        delegate.release()
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Only the speed changes and pitch is copied from the current parameters: setting 1.5
        // while pitch is 1.0 gives speed 1.5 and pitch 1.0.
        delegate.playbackParameters = delegate.playbackParameters.withSpeed(speed)
    }

    override fun setVideoSurfaceView(p0: SurfaceView?) {
        delegate.setVideoSurfaceView(p0)
    }

    override fun stop() {
        delegate.stop()
    }

    override fun seekToDefaultPosition(p0: Int) {
        seekController?.let {
            // Default-position seeks are not routed to the seek controller; both branches call the
            // player.
            delegate.seekToDefaultPosition(p0)
            true
        } ?: delegate.seekToDefaultPosition(p0)
    }

    override fun clearVideoSurfaceView(p0: SurfaceView?) {
        delegate.clearVideoSurfaceView(p0)
    }

    override fun getDuration(): Long {
        return delegate.duration
    }

    override fun getBufferedPercentage(): Int {
        return delegate.bufferedPercentage
    }

    override fun prepare() {
        delegate.prepare()
    }

    override fun getCurrentTrackGroups(): TrackGroupArray {
        return delegate.currentTrackGroups
    }

    override fun isScrubbingModeEnabled(): Boolean {
        return delegate.isScrubbingModeEnabled
    }

    /**
     * The single-argument seek passes the current media item index to the controller, so a
     * controller seeks within the item that is playing for this form.
     */
    override fun seekTo(p0: Long) {
        Timber.d("seekTo: positionMs = $p0")
        // With no controller set, the player seeks within its current item itself.
        seekController?.let {
            it.seekTo(delegate, delegate.currentMediaItemIndex, p0)
            true
        } ?: delegate.seekTo(p0)
    }

    override fun pause() {
        // Mirrors play: pausing only clears play-when-ready through the logging setter.
        setPlayWhenReady(false)
    }

    override fun getMediaItemCount(): Int {
        return delegate.mediaItemCount
    }

    override fun getCurrentTimeline(): Timeline {
        return delegate.currentTimeline
    }

    override fun setPlaybackParameters(p0: PlaybackParameters) {
        delegate.playbackParameters = p0
    }

    override fun getApplicationLooper(): Looper {
        return delegate.applicationLooper
    }

    override fun seekToNext() {
        // Next and previous navigation go straight to the player even when a seek controller is
        // set.
        delegate.seekToNext()
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return delegate.playbackParameters
    }

    override fun isPlayingAd(): Boolean {
        return delegate.isPlayingAd
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return delegate.isCurrentMediaItemLive
    }

    override fun getPlayerError(): ExoPlaybackException? {
        return delegate.playerError
    }

    override fun setImageOutput(imageOutput: ImageOutput?) {
        delegate.setImageOutput(imageOutput)
    }

    override fun setScrubbingModeEnabled(p0: Boolean) {
        delegate.setScrubbingModeEnabled(p0)
    }

    override fun setPlayWhenReady(p0: Boolean) {
        Timber.d("setPlayWhenReady: setPlayWhenReady = " + " " + p0)
        // Both branches set the same flag, so a seek controller has no effect on play-when-ready.
        seekController?.let {
            delegate.playWhenReady = p0
            true
        } ?: run { delegate.playWhenReady = p0 }
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return delegate.trackSelectionParameters
    }

    override fun getContentDuration(): Long {
        return delegate.contentDuration
    }

    override fun getContentBufferedPosition(): Long {
        return delegate.contentBufferedPosition
    }

    override fun removeAnalyticsListener(p0: AnalyticsListener) {
        delegate.removeAnalyticsListener(p0)
    }

    override fun getCurrentLiveOffset(): Long {
        return delegate.currentLiveOffset
    }

    override fun getVideoDecoderCounters(): DecoderCounters? {
        return delegate.videoDecoderCounters
    }

    override fun getSeekBackIncrement(): Long {
        return delegate.seekBackIncrement
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        Timber.d("seekTo: mediaItemIndex = $mediaItemIndex positionMs = $positionMs")
        // The controller receives the player itself plus the requested item and position, for
        // example item 2 at 30000 ms, and the player's own seekTo is then not called.
        seekController?.let {
            it.seekTo(delegate, mediaItemIndex, positionMs)
            true
        } ?: delegate.seekTo(mediaItemIndex, positionMs)
    }

    override fun getSeekForwardIncrement(): Long {
        return delegate.seekForwardIncrement
    }

    override fun getPlayWhenReady(): Boolean {
        return delegate.playWhenReady
    }

    override fun getAudioFormat(): Format? {
        return delegate.audioFormat
    }

    override fun seekToPrevious() {
        delegate.seekToPrevious()
    }

    override fun clearMediaItems() {
        delegate.clearMediaItems()
    }
}
