// Stands in for Path under its minified name.
package oq0

typealias s_2 = retrofit2.http.Path
