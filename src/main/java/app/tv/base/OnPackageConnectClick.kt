/*
 * Holds the package card that a connect click refers to.
 */
package app.tv.base

import domain.state.PackageCardUi

data class OnPackageConnectClick(val packageCardUi: PackageCardUi) : BaseViewModelHolder()
