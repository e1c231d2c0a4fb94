package dependencies

/**
 * The EPG content groups screen's dependency (EPGContentGroupsFragment.epgDependency). Nothing in
 * the tree reads a member of it.
 */
class EpgDependency
