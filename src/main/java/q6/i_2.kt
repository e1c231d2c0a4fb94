// Stands in for DataSpec under its minified name.
package q6

typealias i_2 = androidx.media3.datasource.DataSpec
