// Stands in for Room's TableInfo under its minified name.
package o9

typealias e_2 = androidx.room.util.TableInfo
