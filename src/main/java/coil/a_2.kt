// Stands in for ImageLoader under its minified name.
package coil

typealias a_2 = coil.ImageLoader
