// Stands in for the common supertype of the live-playback actions of this package.
package app.state3

abstract class PlaybackAction : ListenerBase()
