package usecase

/**
 * Answers true when an order must not reach the server (test payments are on), so the caller
 * reports it as done instead.
 */
fun interface OrderPreconditionUseCase {
    operator fun invoke(): Boolean
}
