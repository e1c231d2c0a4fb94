// Stands in for Body under its minified name.
package oq0

typealias a_2 = retrofit2.http.Body
