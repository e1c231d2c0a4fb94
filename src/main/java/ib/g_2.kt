// Stands in for ImageRequest under its minified name.
package ib

typealias g_2 = coil.request.ImageRequest
