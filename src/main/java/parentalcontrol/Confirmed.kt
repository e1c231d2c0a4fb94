/*
 * Parental control action carrying the id of the confirmed asset.
 */
package parentalcontrol

data class Confirmed(val assetId: String) : ParentalControlAction
