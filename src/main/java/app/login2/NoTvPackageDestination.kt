package app.login2

/**
 * Login action for an account that has no TV package.
 */
data object NoTvPackageDestination : LoginAction
