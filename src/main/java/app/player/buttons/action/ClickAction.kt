// Stands in for the base of click actions (player buttons, asset details buttons) that no file of the tree declares; type tells the kinds apart.
package app.player.buttons.action

abstract class ClickAction(val type: Int)
