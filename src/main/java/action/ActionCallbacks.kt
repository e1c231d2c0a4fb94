package action

/**
 * Marks a screen (HomeFragment) that takes the action callbacks of its child screens. No member is
 * called through this type anywhere in the program.
 */
interface ActionCallbacks
