package app.playback

// Piece: register and unregister of callback events, called by no line of the tree (ResourceRegistry is constructed by none); waits in src/pending/java.
/*
 import callbacks.CallbackEvent
*/
// Piece: register and unregister of callback events, called by no line of the tree (ResourceRegistry is constructed by none); waits in src/pending/java.
/*
    fun register(item: CallbackEvent) {}

    fun unregister(item: CallbackEvent) {}
*/
// Piece: the callback entries' release and activation, written against entries of another type; ResourceRegistry is constructed by no line of the tree; waits in src/pending/java.
/*
        val iterator2: MutableIterator<CallbackEntry> = entries.iterator()
        while (iterator2.hasNext()) {
            iterator2.next().release()
        }
        entries.clear()
*/
// Piece: the callback entries' release and activation, written against entries of another type; ResourceRegistry is constructed by no line of the tree; waits in src/pending/java.
/*
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        for (resourceEntry in entries) {
            // An entry becomes active only if it asked to be and the registry is enabled, so
            // disabling turns off every entry without losing its request.
            resourceEntry.setActive(resourceEntry.activeRequested && enabled)
        }
    }
*/
