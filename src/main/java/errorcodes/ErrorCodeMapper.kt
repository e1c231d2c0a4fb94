package errorcodes

class ErrorCodeMapper(
    val kind: Int
)
