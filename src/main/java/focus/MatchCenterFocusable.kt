package focus

/**
 * Marks the match centre's events screen (PeltaVioEventsFragment). No member is called through
 * this type anywhere in the program.
 */
interface MatchCenterFocusable
