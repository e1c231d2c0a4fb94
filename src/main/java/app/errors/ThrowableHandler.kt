package app.errors

/** Receives a throwable that an error path hands on. */
fun interface ThrowableHandler {

    fun invoke(throwable: Throwable)
}
