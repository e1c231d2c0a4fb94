package contentgroups

/**
 * Marks the EPG content groups screen (EPGContentGroupsFragment). No member is called through
 * this type anywhere in the program.
 */
interface ContentGroupsCallbacks
