// Stands in for Fragment under its minified name.
package androidx.fragment.app

typealias d_2 = androidx.fragment.app.Fragment
