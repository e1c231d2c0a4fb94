package error

/** A failure as the user is shown it: a title and the message under it (the web payment QR's errors). */
data class ErrorModel(
    val title: String,
    val message: String
)
