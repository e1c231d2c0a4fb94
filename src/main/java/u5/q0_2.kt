// Stands in for FragmentResultListener under its minified name.
package u5

typealias q0_2 = androidx.fragment.app.FragmentResultListener
