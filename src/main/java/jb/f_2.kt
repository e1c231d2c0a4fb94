// Stands in for Size under its minified name.
package jb

typealias f_2 = coil.size.Size
