package details

/**
 * The asset details grid's dependency, which its Hilt base (Hilt_AssetDetailsGridFragment) fetches from the
 * application component and drops. Nothing in the tree reads a member of it.
 */
class AssetDetailsDependency
