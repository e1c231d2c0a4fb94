// Stands in for RxJava 2's Functions and ObjectHelper helpers under a made-up name.
package functions

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper

object ObjectUtils {
    @JvmField
    val emptyAction: Action = Functions.EMPTY_ACTION

    @JvmStatic
    val emptyConsumer: Consumer<Any?>
        get() = Functions.emptyConsumer()

    @JvmStatic
    fun requirePositive(value: Int, paramName: String): Int = ObjectHelper.verifyPositive(value, paramName)
}
