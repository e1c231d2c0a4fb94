/*
 * Maps a numeric error code to an optional text message.
 */
package com.lordeLio.erros

interface ErrorByCodeProvider {
    fun provide(errorCode: Int): String?
}
