package playaction

/**
 * What a play button does when pressed; ButtonLabel carries one, and the details screen maps it
 * to its AssetPlayButtonAction.
 */
sealed class ButtonLabelAction

/** Asks an unauthorized user to sign in first. */
object AuthAction : ButtonLabelAction()

/** Plays the asset from the start. */
object WatchAction : ButtonLabelAction()

/** Plays the event's stream. */
object WatchEventAction : ButtonLabelAction()

/** Plays the asset again from the beginning. */
object StartOverAction : ButtonLabelAction()

/** Resumes from the saved position. */
object ContinueAction : ButtonLabelAction()

/** Opens the purchase of the product or package. */
object BuyAction : ButtonLabelAction()

/** Opens the subscription offer. */
object SubscribeAction : ButtonLabelAction()

/** Opens the rental of the asset. */
object RentAction : ButtonLabelAction()

/** The button does nothing. */
object NoneAction : ButtonLabelAction()
