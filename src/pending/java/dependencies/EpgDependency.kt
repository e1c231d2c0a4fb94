package dependencies

/**
 * The EPG content groups screen's dependency (EPGContentGroupsFragment.epgDependency). Nothing in\n * the tree reads a member of it.
 */
class EpgDependency
