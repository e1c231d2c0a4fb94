/*
 * Declares RemoteConfigValues, a class with no members or state.
 */
package remoteconfig

class RemoteConfigValues
