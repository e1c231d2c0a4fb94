package app.navigation.action

import com.google.android.gms.internal.measurement.w3_2

data class Close(
    val currentPageLocationId: String,
    val packageId: String
) : w3_2() {
  /**
   * q returns the page location id that the close action was taken from.
   */
  override fun q(): String = currentPageLocationId

  override fun r(): String = packageId
}
