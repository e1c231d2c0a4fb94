// Stands in for GuidedAction under its minified name.
package androidx.leanback.widget

typealias d0_2 = androidx.leanback.widget.GuidedAction
