// Stands in for the app's missing base of the keys a back handler is registered under.
package backhandler

/** Subclasses define equality over what identifies one registration. */
abstract class BaseBackInfo
