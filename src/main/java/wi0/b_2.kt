// Stands in for RxAndroid's AndroidSchedulers under its minified name (a mainThread).
package wi0

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object b_2 {
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
