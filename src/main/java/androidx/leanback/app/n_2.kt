// Stands in for RowsSupportFragment under its minified name.
package androidx.leanback.app

typealias n_2 = androidx.leanback.app.RowsSupportFragment
