package fragments

/**
 * Creates the app's fragments for screens that open them through the injected delegate.
 */
interface FragmentProvider
