// Stands in for AutoMigrationSpec under its minified name.
package m9

typealias a_2 = androidx.room.migration.AutoMigrationSpec
