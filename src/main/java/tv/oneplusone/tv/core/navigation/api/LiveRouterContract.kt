/*
 * Extends PlaybackRouterContract and adds no members of its own.
 */
package tv.oneplusone.tv.core.navigation.api

interface LiveRouterContract : PlaybackRouterContract
