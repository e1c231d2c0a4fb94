package actions

import app.state3.PlaybackAction

/**
 * A click on the program that is already playing: the guide closes and playback goes on.
 */
object ReturnToPlayback : PlaybackAction()
