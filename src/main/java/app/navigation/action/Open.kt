/*
 * Data class carrying a page location id and package id, returned by q and r respectively.
 */
package app.navigation.action

import app.navigation.action.CatfishAction as w3_2

data class Open(
    val currentPageLocationId: String,
    val packageId: String
) : w3_2() {
  override fun q(): String = currentPageLocationId

  override fun r(): String = packageId
}
