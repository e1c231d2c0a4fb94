// Stands in for GuidedStepSupportFragment under its minified name.
package androidx.leanback.app

typealias i_2 = androidx.leanback.app.GuidedStepSupportFragment
