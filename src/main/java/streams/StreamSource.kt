package streams

import io.reactivex.SingleSource

/** A source of one value, the result type of the mappers FunctionAdapter hands to flatMap. */
typealias StreamSource = SingleSource<*>
