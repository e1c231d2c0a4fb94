package notifications

/**
 * The grid view model's notifications repository (GridViewModel and its subclasses take it and hand
 * it on); no file calls a member of it yet. One per application component.
 */
class NotificationsRepository
