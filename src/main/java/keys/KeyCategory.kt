package keys

/** The kinds of remote keys the live player's hot-key interceptor tells apart. */
sealed class KeyCategory

/** Channel up and down, and Up and Down while the channel panel shows. */
object ChannelKeyCategory : KeyCategory()

/** Left and Right. */
object SeekKeyCategory : KeyCategory()

/** The media keys and the digits. */
object MediaKeyCategory : KeyCategory()

/** OK, and Up and Down while the channel panel is hidden. */
object SelectKeyCategory : KeyCategory()
