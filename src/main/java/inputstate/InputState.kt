package inputstate

/** State of a login or account input field: untouched, valid, or which error it shows. */
enum class InputState {
    NONE,
    DEFAULT,
    VALID,
    EMPTY,
    EMPTY_PASSWORD,
    INVALID,
    INVALID_CREDENTIALS,
    ERROR,
    GENERIC_ERROR,
    REQUEST_ERROR,
    SUBSCRIBER_INACTIVE
}
