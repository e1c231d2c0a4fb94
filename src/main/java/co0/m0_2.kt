// Stands in for RequestBody under its minified name.
package co0

typealias m0_2 = okhttp3.RequestBody
