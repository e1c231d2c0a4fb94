// Stands in for GuidanceStylist under its minified name.
package androidx.leanback.widget

typealias t0_2 = androidx.leanback.widget.GuidanceStylist
