package playercontent

/**
 * The player content view models' header mapper (PlayerContentViewModel and its live subclass take it and hand it to the content initializer); no file calls a member of it yet. One per application component.
 */
class PlayerContentHeaderMapper
