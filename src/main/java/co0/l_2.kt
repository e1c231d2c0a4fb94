// Stands in for Callback under its minified name.
package co0

typealias l_2 = okhttp3.Callback
