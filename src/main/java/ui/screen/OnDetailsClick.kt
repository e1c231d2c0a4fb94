/*
 * Packages screen event carrying the package card whose details were requested.
 */
package ui.screen

import domain.state.PackageCardUi

data class OnDetailsClick(val selectedPackage: PackageCardUi) : PackagesEvent()
