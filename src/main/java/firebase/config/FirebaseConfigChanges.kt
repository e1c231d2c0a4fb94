/*
 * Holds one configuration key with its string value, compared by both.
 */
package firebase.config

data class FirebaseConfigChanges(val key: String, val value: String)
