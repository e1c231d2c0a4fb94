package actions

import playaction.ButtonLabelAction

/** The action of ButtonLabel.EMPTY: a button with no text, no icon and nothing to do. */
object EmptyButtonAction : ButtonLabelAction
