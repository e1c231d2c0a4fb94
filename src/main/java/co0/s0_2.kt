// Stands in for ResponseBody under its minified name.
package co0

typealias s0_2 = okhttp3.ResponseBody
