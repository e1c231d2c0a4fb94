package app.login2

/** The tip shown after a login step: thanks when it succeeded, an error when it failed. */
sealed interface ResultState

data object ThankState : ResultState

data object ErrorState : ResultState
