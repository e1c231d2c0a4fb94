// Stands in for WorkManager's Data under its minified name.
package la

typealias g_2 = androidx.work.Data
