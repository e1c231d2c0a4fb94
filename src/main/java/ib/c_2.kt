// Stands in for ErrorResult under its minified name.
package ib

typealias c_2 = coil.request.ErrorResult
