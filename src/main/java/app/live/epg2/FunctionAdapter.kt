package app.live.epg2

import io.reactivex.functions.BiFunction as PairFunction
import io.reactivex.functions.Function as ValueFunction
import io.reactivex.functions.Predicate as ValuePredicate
import com.lordeLio.dto.content.TVContentGroupResponse
import com.ixdezo.android.domain.model.content.ContentGroupRepositoryResponse
import app.dispatch3.DispatchFunction
import app.dispatch6.Dispatcher
import app.mapping2.MultiMapper
import app.lambdas.MultiLambda
import app.payment.PaymentResult
import app.payment.ResponseMapping
import payment.ui.PaymentListData
import io.reactivex.SingleSource
import io.reactivex.SingleEmitter as StreamEmitter
import io.reactivex.SingleOnSubscribe as StreamOnSubscribe
import streams.StreamSource
import app.tv.cards.OrderSuggestionMapper

/**
 * One adapter serving several callback interfaces; kind picks the delegate's type and the expected
 * result type, so a kind that doesn't match the delegate fails with a cast error only when called.
 */
class FunctionAdapter(
    val delegate: Any,
    /** Selects which delegate call and result type this instance stands for. */
    val kind: Int
) : ValueFunction<Any, Any>, PairFunction<Any, Any, Any>, ValuePredicate<Any>, StreamOnSubscribe<String> {


    /**
     * Kinds not listed here fall to the default branch, which invokes the delegate as a function; kinds 1 and 20 are used by the pair
     * and predicate overloads instead.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> (delegate as (Any?) -> Any?).invoke(p0) as List<*>
            6 -> (delegate as ResponseMapping).invoke(p0) as PaymentResult
            // Kind 7 is built with a content group loader, which pairs the group with its previews.
            7 -> (delegate as (Any?) -> Any?).invoke(p0) as Pair<*, *>
            10 -> (delegate as OrderSuggestionMapper).invoke(p0) as StreamSource
            11 -> (delegate as OrderSuggestionMapper).invoke(p0) as PaymentListData
            12 -> (delegate as DispatchFunction).invoke(p0) as SingleSource<*>
            13 -> (delegate as (Any?) -> Any?).invoke(p0) as List<*>
            14 -> (delegate as (Any?) -> Any?).invoke(p0) as List<*>
            15 -> (delegate as (Any?) -> Any?).invoke(p0) as TVContentGroupResponse<*>
            17 -> (delegate as (Any?) -> Any?).invoke(p0) as List<*>
            18 -> (delegate as (Any?) -> Any?).invoke(p0) as ContentGroupRepositoryResponse
            23 -> (delegate as (Any?) -> Any?).invoke(p0) as StreamSource
            24 -> (delegate as (Any?) -> Any?).invoke(p0) as Result<*>
            25 -> (delegate as (Any?) -> Any?).invoke(p0) as StreamSource
            // Kind 26 returns the result of invokeFunction without a cast.
            26 -> (delegate as ResponseMapping).invoke(p0)!!
            else -> (delegate as (Any?) -> Any?).invoke(p0) as StreamSource
        }
    }

    /** A 12-digit numeric id is emitted in groups of four joined by dashes, any other id as it is. */
    override fun subscribe(emitter: StreamEmitter<String>) {
        val id = (delegate as Dispatcher).primary as String
        // For example "123456789012" is emitted as "1234-5678-9012".
        if (id.length == 12 && id.toLongOrNull() != null) {
            emitter.onSuccess(id.chunked(4).joinToString("-"))
            return
        }
        emitter.onSuccess(id)
    }

    override fun test(p0: Any): Boolean {
        return when (kind) {
            else -> (delegate as (Any?) -> Any?).invoke(p0) as Boolean
        }
    }

    override fun apply(p0: Any, p1: Any): Any {
        return when (kind) {
            else -> (delegate as MultiMapper).invoke(p0, p1) as PaymentResult
        }
    }
}
