// Stands in for Interceptor under its minified name.
package co0

typealias e0_2 = okhttp3.Interceptor
