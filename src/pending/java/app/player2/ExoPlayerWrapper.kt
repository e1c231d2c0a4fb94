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
import androidx.media3.common.b_2
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.image.ImageOutput
import androidx.media3.exoplayer.source.TrackGroupArray
import logging.AppLog
import j7.w_2
import k6.a0_2
import k6.q0_2
import playback.SeekController
import u6.c_2

/**
 * Forwards calls to the wrapped ExoPlayerImpl. Seeks are routed through seekController when one is
 * set, and some calls are logged.
 */
class ExoPlayerWrapper(private val delegate: ExoPlayerImpl): ExoPlayer {

    // When set, seeks are handed to this controller instead of the player
    var seekController: SeekController? = null

    override fun A(): a0_2? {
        return delegate.A()
    }

    override fun A1(p0: TextureView?) {
        delegate.A1(p0)
    }

    override fun B(p0: Boolean) {
        seekController?.let {
            delegate.B(p0)
            true
        } ?: delegate.B(p0)
    }

    override fun setTrackSelectionParameters(p0: TrackSelectionParameters) {
        delegate.trackSelectionParameters = p0
    }

    override fun B1(): c_2? {
        return delegate.B1()
    }

    override fun C0(): Long {
        return delegate.C0()
    }

    override fun C1() {
        delegate.C1()
    }

    override fun addListener(p0: Player.Listener) {
        delegate.addListener(p0)
    }

    override fun getMediaMetadata(): MediaMetadata {
        return delegate.mediaMetadata
    }

    override fun F1(): Long {
        return delegate.F1()
    }

    override fun G(): w_2? {
        return delegate.G()
    }

    override fun G1(): Long {
        return delegate.G1()
    }

    override fun H0(): Int {
        return delegate.H0()
    }

    override fun I0(): b_2? {
        return delegate.I0()
    }

    override fun I1(): Boolean {
        return delegate.I1()
    }

    override fun L(): Long {
        return delegate.L()
    }

    override fun getCurrentTracks(): Tracks {
        return delegate.currentTracks
    }

    override fun M(): Int {
        return delegate.M()
    }

    override fun M0(p0: AnalyticsListener) {
        delegate.M0(p0)
    }

    override fun O0(): Boolean {
        return delegate.H0() == 3
    }

    override fun P(p0: TextureView?) {
        delegate.P(p0)
    }

    override fun getVideoSize(): VideoSize {
        return delegate.videoSize
    }

    override fun R() {
        delegate.R()
    }

    override fun getCurrentCues(): CueGroup {
        return delegate.currentCues
    }

    /**
     * play and pause go through setPlayWhenReady, so they get the same logging and controller
     * handling as direct calls.
     */
    override fun play() {
        setPlayWhenReady(true)
    }

    override fun W0(): Int {
        return delegate.W0()
    }

    override fun X(): Int {
        return delegate.X()
    }

    override fun X0(): Int {
        return delegate.X0()
    }

    override fun removeListener(p0: Player.Listener) {
        delegate.removeListener(p0)
    }

    override fun isCommandAvailable(p0: Int): Boolean {
        return delegate.isCommandAvailable(p0)
    }

    /**
     * Releases the wrapped player. The wrapper must not be used after this.
     */
    fun release() {
        delegate.release()
    }

    /**
     * Only the speed changes. The other current playback parameters are kept.
     */
    fun setPlaybackSpeed(speed: Float) {
        delegate.playbackParameters = delegate.playbackParameters.withSpeed(speed)
    }

    override fun b0(p0: SurfaceView?) {
        delegate.b0(p0)
    }

    fun stop() {
        delegate.stop()
    }

    override fun c1(p0: Int) {
        seekController?.let {
            delegate.c1(p0)
            true
        } ?: delegate.c1(p0)
    }

    override fun e1(p0: SurfaceView?) {
        delegate.e1(p0)
    }

    override fun getDuration(): Long {
        return delegate.duration
    }

    override fun h1(): Int {
        return delegate.h1()
    }

    override fun i() {
        delegate.i()
    }

    override fun getCurrentTrackGroups(): TrackGroupArray {
        return delegate.currentTrackGroups
    }

    override fun isScrubbingModeEnabled(): Boolean {
        return delegate.isScrubbingModeEnabled
    }

    /**
     * The single-argument seek passes media item index 0 to the controller, so a controller always
     * sees the first item for this form.
     */
    override fun seekTo(p0: Long) {
        AppLog.log("seekTo: positionMs = $p0")
        seekController?.let {
            it.seekTo(delegate, 0, p0)
            true
        } ?: delegate.seekTo(p0)
    }

    override fun pause() {
        setPlayWhenReady(false)
    }

    override fun k1(): Int {
        return delegate.k1()
    }

    override fun m1(): q0_2 {
        return g7.w_2(this, 1)
    }

    override fun setPlaybackParameters(p0: PlaybackParameters?) {
        delegate.playbackParameters = p0
    }

    override fun getApplicationLooper(): Looper {
        return delegate.applicationLooper
    }

    override fun p0() {
        delegate.p0()
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return delegate.playbackParameters
    }

    override fun r1(): Boolean {
        return delegate.r1()
    }

    override fun s(): Boolean {
        return delegate.s()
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
        AppLog.log("setPlayWhenReady: setPlayWhenReady = " + " " + p0)
        seekController?.let {
            delegate.playWhenReady = p0
            true
        } ?: run { delegate.playWhenReady = p0 }
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return delegate.trackSelectionParameters
    }

    override fun u(): Long {
        return delegate.u()
    }

    override fun u0(): Long {
        return delegate.u0()
    }

    override fun v(p0: AnalyticsListener) {
        delegate.v(p0)
    }

    override fun w(): Long {
        return delegate.w()
    }

    override fun w0(): c_2? {
        return delegate.w0()
    }

    override fun w1(): Long {
        return delegate.w1()
    }

    /**
     * With a controller set, the seek is handed to it together with the delegate. The delegate is
     * not called directly in that case.
     */
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        AppLog.log("seekTo: mediaItemIndex = $mediaItemIndex positionMs = $positionMs")
        seekController?.let {
            it.seekTo(delegate, mediaItemIndex, positionMs)
            true
        } ?: delegate.seekTo(mediaItemIndex, positionMs)
    }

    override fun x0(): Long {
        return delegate.x0()
    }

    override fun y(): Boolean {
        return delegate.y()
    }

    override fun y0(): b_2? {
        return delegate.y0()
    }

    override fun y1() {
        delegate.y1()
    }

    override fun z1() {
        delegate.z1()
    }
}
