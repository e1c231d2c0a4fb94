package listeners

/** What a channel gallery card keeps as its update listener; nothing reads a member of it yet. */
class UpdateListener
