package contentgroups

/**
 * The EPG content groups screen's presenter (EPGContentGroupsFragment.contentGroupPresenter).
 * Nothing in the tree reads a member of it.
 */
class ContentGroupPresenter
