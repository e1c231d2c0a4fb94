// Stands in for POST under its minified name.
package oq0

typealias o_2 = retrofit2.http.POST
