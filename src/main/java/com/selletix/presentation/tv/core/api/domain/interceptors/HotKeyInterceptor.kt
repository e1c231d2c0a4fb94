/*
 * Declares a Serializable contract that takes an Android KeyEvent and returns a Boolean.
 */
package com.selletix.presentation.tv.core.api.domain.interceptors

import android.view.KeyEvent
import java.io.Serializable

interface HotKeyInterceptor: Serializable {

    fun handleKeyEvent(event: KeyEvent): Boolean
}
