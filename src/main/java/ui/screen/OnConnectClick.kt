/*
 * Packages screen event carrying the package card chosen for connecting.
 */
package ui.screen

import domain.state.PackageCardUi

data class OnConnectClick(val selectedPackage: PackageCardUi) : PackagesEvent()
