package playaction

/**
 * What pressing a play button does; each ButtonLabel carries one next to its text and icon.
 */
sealed interface ButtonLabelAction

/** The user must sign in first. */
object AuthAction : ButtonLabelAction

/** The content plays from the start. */
object WatchAction : ButtonLabelAction

/** The live event plays. */
object WatchEventAction : ButtonLabelAction

/** The programme plays again from its beginning. */
object StartOverAction : ButtonLabelAction

/** Playback continues from the last bookmark. */
object ContinueAction : ButtonLabelAction

/** The content is bought. */
object BuyAction : ButtonLabelAction

/** A subscription holding the content is taken. */
object SubscribeAction : ButtonLabelAction

/** The content is rented. */
object RentAction : ButtonLabelAction

/** The button does nothing. */
object NoneAction : ButtonLabelAction

/** An active product that has run out is extended. */
object ExtendAction : ButtonLabelAction

/** Free content plays without a purchase. */
object FreeWatchAction : ButtonLabelAction

/** Content already available plays. */
object PlayAction : ButtonLabelAction
