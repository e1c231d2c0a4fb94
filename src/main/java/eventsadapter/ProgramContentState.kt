package eventsadapter

/**
 * The match centre events screen's content state (PeltaVioEventsFragment.contentState). Nothing in
 * the tree reads a member of it.
 */
class ProgramContentState
