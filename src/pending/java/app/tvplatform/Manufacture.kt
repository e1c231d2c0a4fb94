/*
 * Label-only data class extending ImageLoader; equality and hashCode use label alone.
 */
package app.tvplatform

import helpers.ImageLoader

data class Manufacture(val label: String): ImageLoader()
