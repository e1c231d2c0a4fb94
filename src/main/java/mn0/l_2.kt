// Stands in for kotlinx-coroutines Dispatchers under a minified name (a the Main dispatcher).
package mn0

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object l_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
