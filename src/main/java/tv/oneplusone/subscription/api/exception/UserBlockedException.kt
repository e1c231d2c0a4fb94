/*
 * Declares a Throwable subtype that carries no message or cause of its own.
 */
package tv.oneplusone.subscription.api.exception

class UserBlockedException : Throwable()
