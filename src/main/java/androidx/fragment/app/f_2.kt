// Stands in for FragmentManager under its minified name.
package androidx.fragment.app

typealias f_2 = androidx.fragment.app.FragmentManager
