/*
 * Pairs a tab id with the package items shown under that tab.
 */
package app.tv.packages

internal data class PackageGroupUi(
    val tabId: String,
    val packagesRow: TabItems
)
