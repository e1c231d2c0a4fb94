// Stands in for Migration under its minified name.
package m9

typealias b_2 = androidx.room.migration.Migration
