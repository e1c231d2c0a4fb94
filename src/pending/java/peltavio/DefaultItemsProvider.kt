package peltavio

/**
 * The match centre content groups' default items source (a constructor parameter of
 * PeltaVioContentGroupsViewModel). Nothing in the tree reads a member of it.
 */
class DefaultItemsProvider
