// Stands in for ClassPresenterSelector under its minified name.
package androidx.leanback.widget

typealias q_2 = androidx.leanback.widget.ClassPresenterSelector
