/*
 * Flow collector that sends each emitted NavIntent to NavIntentExecutor.execute. As a
 * FunctionAdapter, it describes itself as a reference to that execute method on its executor.
 * equals and hashCode use that reference, so two collectors over the same executor compare equal
 * whatever their kind.
 */
package app.subscription.payment

import com.selletix.presentation.tv.core.api.navigation.NavIntent
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavIntentExecutor

class NavIntentCollector(
    private val executor: NavIntentExecutor,
    private val kind: Int,
) : FlowCollector<NavIntent>, FunctionAdapter {

    override suspend fun emit(value: NavIntent) {
        executor.execute(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        AdaptedFunctionReference(
            2,
            executor,
            NavIntentExecutor::class.java,
            "execute",
            "execute(Lcom/selletix/presentation/tv/core/api/navigation/NavIntent;)V",
            4,
        )

    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
