package icons

import playaction.AuthAction
import playaction.BuyAction
import playaction.ButtonLabelAction
import playaction.ContinueAction
import playaction.PlayAction

/**
 * The play button mappers name a label's action by the icon it shows; each name stands for the
 * action of that button.
 */

/** A price button: the content is bought. */
val PayIcon: ButtonLabelAction = BuyAction

/** Content already available plays. */
val PlayIcon: ButtonLabelAction = PlayAction

/** A guest must sign in before playing. */
val GuestPlayIcon: ButtonLabelAction = AuthAction

/** Playback continues from the last bookmark. */
val ContinueIcon: ButtonLabelAction = ContinueAction
