package mapper

/**
 * The match centre events' UI model (PeltaVioEventsViewModel.uiModel). Nothing in the tree reads a
 * member of it.
 */
class EventsUiModel
