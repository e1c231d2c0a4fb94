package app.carousel

/** Outcome of checking a password field; the results themselves are the objects in sa0. */
interface PasswordValidationResult
