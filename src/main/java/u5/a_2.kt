// Stands in for FragmentTransaction under its minified name; a_2(manager) begins one as the code's BackStackRecord constructor call did.
package u5

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

typealias a_2 = FragmentTransaction

fun a_2(manager: FragmentManager): a_2 = manager.beginTransaction()
