/*
 * Defines an internal throwable that carries no message, cause or state.
 */
package com.ixdezo.tv.navigation.main.login

internal class UnsupportedTransaction : Throwable()
