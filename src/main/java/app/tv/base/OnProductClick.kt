/*
 * Holds only the id of the clicked product.
 */
package app.tv.base

data class OnProductClick(val id: String) : BaseViewModelHolder()
