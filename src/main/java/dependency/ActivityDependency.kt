package dependency

/**
 * The warning screen's injected dependency (WarningActivity keeps it, from the application component). Nothing in
 * the tree reads a member of it.
 */
class ActivityDependency
