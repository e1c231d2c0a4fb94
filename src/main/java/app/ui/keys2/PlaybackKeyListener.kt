package app.ui.keys2

/** The remote-control keys a player screen reacts to, one call per key. */
interface PlaybackKeyListener {
    fun onLeftKey()

    fun onRightKey()

    fun onUpKey()

    fun onDownKey()

    fun onCenterKey()

    fun onBackKey(): Boolean

    fun onMenuKey(): Boolean

    fun onInfoKey()

    fun onNumberKey(number: Int)

    fun onPlayKey()

    fun onPauseKey()

    fun onRewindKey()

    fun onFastForwardKey()

    fun onChannelUpKey()

    fun onChannelDownKey()
}
