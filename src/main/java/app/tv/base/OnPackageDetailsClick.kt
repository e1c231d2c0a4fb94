/*
 * Holds the package card that a details click refers to.
 */
package app.tv.base

import domain.state.PackageCardUi

data class OnPackageDetailsClick(val packageCardUi: PackageCardUi) : BaseViewModelHolder()
